/*
 * Starts the apk download for a version found by the update check, building a download manager
 * from the model's URL with a fixed apk name and the logo as small icon.
 */
package com.zenlemex.xcapp.module.main.mine

import app.network.DownloadHolder

import com.azhon.appupdate.manager.DownloadManager
import com.zenlemex.hbhzz.R
import app.monitor.CheckSoftModel

/** Downloads the apk of the new version. */
class DownloadCallback(val fragment: MineFragment):(CheckSoftModel) -> Unit {
    override fun invoke(model: CheckSoftModel) {
        DownloadHolder.manager = DownloadManager.Builder(fragment.mActivity).run {
            apkUrl(model.downloadURL)
            apkName("qsh.apk")
            smallIcon(R.mipmap.ic_logo)
            build()
        }
        // The manager is first stored in the shared DownloadHolder, then read back from there to
        // start the download.
        DownloadHolder.manager?.download()
    }
}
