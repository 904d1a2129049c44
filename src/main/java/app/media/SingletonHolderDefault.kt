/*
 * Lazily builds one T with creator on the first getInstance call; double-checked locking makes
 * concurrent callers share it.
 */
package app.media

open class SingletonHolderDefault<out T>(private val creator: () -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(): T =
        instance ?: synchronized(this) {
            instance ?: creator().also { instance = it }
        }
}
