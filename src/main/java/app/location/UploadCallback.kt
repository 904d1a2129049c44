/*
 * Generic callback reporting a typed result or an optional error message.
 */
package app.location

interface UploadCallback<T> {
    fun onSuccess(result: T)

    fun onFailed(errorString: String?)
}
