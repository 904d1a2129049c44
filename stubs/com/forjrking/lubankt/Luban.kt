// Stand-in for the Kotlin image compression library (Luban port; not served). It writes a real
// smaller JPEG: the image is scaled down to at most MAX_SIDE pixels on its longer side and saved
// with quality [Luban.Builder.a] in [Luban.Builder.b]; files under [Luban.Builder.d] bytes are kept as they are.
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
        @JvmField var a = 80
        /** Output directory (default: beside the source). */
        @JvmField var b: String? = null
        /** Files up to this many bytes are not compressed. */
        @JvmField var d = 100 * 1024L
        private val result = CompressResult()

        fun compressObserver(block: CompressResult.() -> Unit): Builder {
            result.block()
            return this
        }

        /** Compresses on a worker thread; the result arrives on the main thread. */
        fun launch() {
            Thread {
                val file = try {
                    compress()
                } catch (e: Exception) {
                    null
                }
                Handler(Looper.getMainLooper()).post {
                    if (file != null) result.success?.invoke(file) else result.error?.invoke(path)
                }
            }.start()
        }

        private fun compress(): File {
            val src = File(path)
            if (src.length() <= d) return src
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            src.inputStream().use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
            val bitmap = src.inputStream().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
                ?: throw IllegalArgumentException("not an image: $path")
            val dir = File(b ?: src.parentFile!!.absolutePath).apply { mkdirs() }
            val out = File(dir, "luban_" + System.currentTimeMillis() + "_" + src.nameWithoutExtension + ".jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, a, it) }
            return out
        }
    }

    class CompressResult {
        internal var success: ((File) -> Unit)? = null
        internal var error: ((String) -> Unit)? = null

        fun onSuccess(block: (File) -> Unit) {
            success = block
        }

        fun onError(block: (String) -> Unit) {
            error = block
        }
    }

    companion object {
        private const val MAX_SIDE = 1280

        @JvmStatic
        fun with(fragment: Fragment) = Luban()
    }
}
