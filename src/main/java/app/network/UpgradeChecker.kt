/*
 * Handles update-check outcomes: a new version flags the upgrade and passes its model to the
 * callback; no new version may show a toast.
 */
package app.network

import android.app.Activity
import app.common.AppContext
import app.callback.UpdateCheckCallback
import app.monitor.CheckSoftModel

/**
 * Callback for the update check.
 */
class UpgradeChecker(
    private val silent: Boolean,
    private val callback: (CheckSoftModel) -> Unit,
    private val activity: Activity
) :
    UpdateCheckCallback {

    override fun onNewVersion(model: CheckSoftModel) {
        val mmkv = AddressConfig.mmkv
        // The notice and its timestamp are saved only when not silent and the "update" flag is
        // still false.
        if (!mmkv.decodeBool("update", false) && !silent) {
            AddressConfig.markUpdateNotified(true)
            mmkv.encode("upgradeNoticeTime", System.currentTimeMillis())
        }
        AppContext.getAppViewModel().hasUpgrade.value = true
        callback(model)
    }

    override fun onNoNewVersion(message: String) {
        if (silent)
            activity.runOnUiThread(NoUpdateToast.INSTANCE)
    }

    override fun onFail(error: String) {
    }
}
