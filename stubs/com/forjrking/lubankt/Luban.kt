// Stand-in for the Kotlin image compression library (Luban port; not served), with the names the code
// calls. It writes a real smaller JPEG: the image is scaled down to at most MAX_SIDE pixels on its longer
// side and saved with the quality in the output folder; files up to the ignore size are answered as they are.
// The result arrives on the main thread.
package com.forjrking.lubankt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream

class Luban private constructor() {

    fun load(path: String) = Builder(path)

    class Builder(private val path: String) {
        /** JPEG quality. */
        @JvmField var quality = 80
        /** Output directory (default: beside the source). */
        @JvmField var outputDir: String? = null
        /** Files up to this many bytes are not compressed. */
        @JvmField var ignoreSize = 100 * 1024L
        private val result = CompressResult()

        fun setOutPutDir(dir: String) = apply { outputDir = dir }
        fun ignoreBy(kb: Int) = apply { ignoreSize = kb * 1024L }
        fun quality(q: Int) = apply { quality = q }

        fun compressObserver(block: CompressResult.() -> Unit): Builder {
            result.block()
            return this
        }

        /** Compresses on a worker thread; the result arrives on the main thread. */
        fun launch() {
            Thread {
                val outcome = runCatching { compress() }
                Handler(Looper.getMainLooper()).post {
                    outcome.fold({ result.onSuccess(it) }, { result.onError(it, path) })
                }
            }.start()
        }

        private fun compress(): File {
            val src = File(path)
            if (src.length() <= ignoreSize) return src
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            src.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val bitmap = src.inputStream().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
                ?: throw IllegalArgumentException("not an image: $path")
            val dir = File(outputDir ?: src.parentFile!!.absolutePath).apply { mkdirs() }
            val out = File(dir, "luban_" + System.currentTimeMillis() + "_" + src.nameWithoutExtension + ".jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            return out
        }
    }

    class CompressResult {
        var onSuccess: (File) -> Unit = {}
        var onError: (Throwable, String?) -> Unit = { _, _ -> }

        fun onSuccess(block: (File) -> Unit) {
            onSuccess = block
        }

        fun onError(block: (String) -> Unit) {
            onError = { _, path -> block(path ?: "") }
        }
    }

    companion object {
        private const val MAX_SIDE = 1280

        /**
         * This stub ignores the fragment, so compression is not tied to its lifecycle as it is in
         * the library.
         */
        @JvmStatic
        fun with(fragment: Fragment) = Luban()
    }
}
