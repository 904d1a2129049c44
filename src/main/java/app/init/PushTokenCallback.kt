/*
 * Handles the push registration result. When the returned token differs from the one stored in
 * AddressConfig, it is sent to the server with the username, ANDROID_ID and package name. It is
 * then stored under "pushToken" so that the same token is skipped next time. Failures are ignored.
 */
package app.init

import android.provider.Settings
import app.network.AddressConfig
import app.common.AppContext
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.xcapp.model.request.AppUserTokenRequestBody
import com.tencent.android.tpush.XGIOperateCallback

class PushTokenCallback : XGIOperateCallback {
    override fun onSuccess(data : Any, flag : Int) {
        val token = data as String
        // Only sync when the push token differs from the stored one
        if (token != AddressConfig.getPushToken())
            syncPushTokenToServer(token)
    }

    private fun syncPushTokenToServer(token : String) {
        val username = AddressConfig.getUsername()
        // With an empty username no request is sent, but the token is still stored below.
        if (username.isNotEmpty())
            AppContext.getAppViewModel().updateAppUserToken(
                AppUserTokenRequestBody(
                    username, token,
                    Settings.System.getString(BaseApp.getContext().contentResolver, Settings.Secure.ANDROID_ID),
                    BaseApp.getContext().packageName
                )
            )
        AddressConfig.store.encode("pushToken", token)
    }

    override fun onFail(data : Any, errCode : Int, msg : String) {
    }
}
