/*
 * Looks up one string in the app's own manifest meta-data the first time it is read, falling back
 * to an empty string when there is no meta-data or no such key.
 */
package com.zenlemex.xcapp.common.upgrade

import android.content.pm.PackageManager
import com.zenlemex.base_library.base.BaseApp

object UpgradeHelper {
    /** The crash-report service's app id, the manifest's BUGLY_APPID. */
    val buglyAppId: String by lazy {
        val context = BaseApp.getContext()
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("BUGLY_APPID") ?: ""
    }
}
