package com.zenlemex.xcapp.module.main.mine

import app.common.AppContext

import app.monitor.CheckSoftModel

/** Called when a new version is found; shows the update dialog. */
class UpgradeCallback(val fragment: MineFragment): (CheckSoftModel) -> Unit {
    /**
     * The dialog gets a DownloadCallback tied to the same fragment to fetch the apk.
     */
    override fun invoke(model: CheckSoftModel) {
        AppContext.showUpgradeDialog(fragment.mActivity,model, DownloadCallback(fragment))
    }

}
