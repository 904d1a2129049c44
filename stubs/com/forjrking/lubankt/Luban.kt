// Stand-in for the Luban-Kotlin image compressor (not served): it writes a real smaller JPEG of the
// given image into the output folder; an image under the ignoreBy size (KB) is answered as it is.
package com.forjrking.lubankt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

object Luban {
    fun with(fragment: Fragment) = Builder(fragment)

    class Builder(private val fragment: Fragment) {
        private var path: String? = null
        private var outDir: String? = null
        private var ignoreKb = 100
        private var quality = 80
        private val result = CompressResult()

        fun load(path: String) = apply { this.path = path }
        fun setOutPutDir(dir: String) = apply { outDir = dir }
        fun ignoreBy(kb: Int) = apply { ignoreKb = kb }
        fun quality(q: Int) = apply { quality = q }
        fun compressObserver(block: CompressResult.() -> Unit) = apply { result.block() }

        fun launch() {
            val src = File(path ?: return)
            try {
                if (src.length() <= ignoreKb * 1024L) {
                    result.onSuccess(src)
                    return
                }
                val bitmap = BitmapFactory.decodeFile(src.absolutePath) ?: error("not an image: $src")
                val out = File(outDir ?: src.parent, "${System.currentTimeMillis()}.jpg")
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                result.onSuccess(out)
            } catch (e: Exception) {
                result.onError(e, src.absolutePath)
            }
        }
    }

    class CompressResult {
        var onSuccess: (File) -> Unit = {}
        var onError: (Throwable, String?) -> Unit = { _, _ -> }
    }
}
