// Stand-in for the image compressor library's input source (under the package the code imports): a
// model (file, uri, ...) and the stream that reads it.
package app.thread.source

import java.io.IOException
import java.io.InputStream

abstract class StreamSource {
    abstract fun getModel(): Any

    @Throws(IOException::class)
    abstract fun openStream(): InputStream
}
