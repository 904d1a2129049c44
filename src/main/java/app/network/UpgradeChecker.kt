package app.network

import android.app.Activity
import app.common.AppContext
import com.pgyer.pgyersdk.model.CheckSoftModel

/**
 * Callback for the update check; overrides b, c and a of f.q.a.g.a.
 */
class UpgradeChecker(
    private val silent: Boolean,
    private val callback: (CheckSoftModel) -> Unit,
    private val activity: Activity
) :
    f.q.a.g.a {

    override fun b(model: CheckSoftModel) {
        val mmkv = AddressConfig.mmkv
        // The notice time is recorded only when the "update" flag is unset and the check is not
        // silent.
        if (!mmkv.decodeBool("update", false) && !silent) {
            AddressConfig.markUpdateNotified(true)
            mmkv.encode("upgradeNoticeTime", System.currentTimeMillis())
        }
        AppContext.getAppViewModel().hasUpgrade.value = true
        callback(model)
    }

    override fun c(error: String) {
        if (silent)
            // Runs only for silent checks, and posts to the UI thread.
            activity.runOnUiThread(NoUpdateToast.INSTANCE)
    }

    override fun a(error: String) {
    }
}
