/*
 * A process-wide flag that starts false in every new process.
 */
package ext.main.app.common.startup

/**
 * Whether the SDKs that need the phone-state permission were started in this process.
 */
object StartupState {
    @JvmField
    var phoneStateChecked = false
}
