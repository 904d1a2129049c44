/*
 * The volatile read skips the lock once the instance is built; getInstance(a) followed by
 * getInstance(b) both return the instance made from a.
 */
package app.media

/** One instance, built on first use from the first argument given. */
open class SingletonHolder<out T, in A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
        instance ?: synchronized(this) {
            instance ?: creator(arg).also { instance = it }
        }
}
