/*
 * Wraps a loader function as a StreamSource: openStream passes the stored model to the loader and
 * casts the result to an InputStream.
 */
package app.thread

import app.thread.source.StreamSource
import java.io.IOException
import java.io.InputStream

class InvokingStreamSource internal constructor
(private val loader: (Any) -> Any?, private val model: Any) : StreamSource() {

    override fun getModel(): Any {
        return model
    }

    @Throws(IOException::class)
    override fun openStream(): InputStream {
        return loader(model) as InputStream
    }
}
