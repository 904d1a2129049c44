/*
 * @JvmField makes token a static field that Java reads directly; AddressConfig.saveTokenInfo sets
 * it.
 */
package app.media

/**
 * The signed-in session's access token (null when signed out).
 */
object AuthSession {
    @JvmField
    var token: String? = null
}
