package app.permission

/** Outcome of a permission request (PermissionRequester.request). */
sealed class LoginCheckResult {
    object Granted : LoginCheckResult()

    /** Some were refused; they may be asked for again. */
    class Denied(@JvmField val permission: Array<String>) : LoginCheckResult()

    /** Some were refused with "don't ask again": only the system settings can grant them. */
    class DeniedForever(@JvmField val permission: Array<String>) : LoginCheckResult()
}
