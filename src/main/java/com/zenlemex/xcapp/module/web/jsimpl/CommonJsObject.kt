/*
 * Exposes native services to WebView JavaScript through the CommonJsBridge methods, each marked
 * JavascriptInterface so page scripts can call it. Getters return the token, server addresses and
 * the user as plain strings. Work that navigates or starts an activity is handed to the main
 * thread with GlobalScope, because WebView invokes these methods on a background thread. Token
 * refresh shares state with the rest of the app through AuthSession, AddressConfig and the app
 * view model's tokenInfo.
 */
package com.zenlemex.xcapp.module.web.jsimpl

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zenlemex.hbhzz.R
import com.zenlemex.jsbridge.CommonJsBridge
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.model.TokenInfo
import com.zenlemex.xcapp.model.WebPageInfo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.zenlemex.xcapp.common.config.ApiConfig
import app.media.AuthSession
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.base_library.util.LogUtil
import app.click.navigateAction
import app.common.AppContext

class CommonJsObject(val fragment: BaseFragment<*>) : CommonJsBridge {

    @android.webkit.JavascriptInterface
    override fun backPress() {

        // Navigation has to run on the main thread, and nothing happens if the fragment has no
        // controller.
        GlobalScope.launch(Dispatchers.Main) {
            fragment.nav()?.navigateUp()
        }

    }


    @android.webkit.JavascriptInterface
    override fun getToken(): String {
        // Scripts get an empty string rather than null when no one is signed in.
        return AuthSession.token ?: ""
    }

    @android.webkit.JavascriptInterface
    @Throws(IOException::class)
    override fun refreshToken(): String {


        LogUtil.log("刷新", "token")


        // A missing tokenInfo or refresh_token leaves token null, so the network call is skipped.
        val tokenInfo = AppContext.getAppViewModel().tokenInfo.value

        var token: TokenInfo? = null
        // Only request a new token when a refresh token is available
        tokenInfo?.refresh_token?.let { refreshToken ->
            val service = RetrofitManager.getService(ApiService::class.java)
            val call = service.refreshToken(refreshToken, "refresh_token", AddressConfig.loginAddress() + "/oauth/token")
            // execute() blocks the bridge thread until the response arrives, so the new access
            // token can be returned to the script directly.
            token = call.execute().body()
        }
        token?.let {
            AuthSession.token = it.access_token
            AddressConfig.saveTokenInfo(it)
        }
        // postValue works off the main thread, and it also posts null, so observers learn when no
        // new token was obtained.
        AppContext.getAppViewModel().tokenInfo.postValue(token)
        return token?.access_token ?: ""
    }

    @android.webkit.JavascriptInterface
    override fun getPlatformAddress(): String {
        return AddressConfig.platformAddress()
    }

    @android.webkit.JavascriptInterface
    override fun getProjectServerAddress(): String {
        return AddressConfig.projectServerAddress()
    }

    @android.webkit.JavascriptInterface
    override fun getBaseAddress(): String {
        // A stored baseAddress overrides the configured default.
        return AddressConfig.kv.decodeString("baseAddress")
            ?: ApiConfig.baseAddress
    }

    @android.webkit.JavascriptInterface
    override fun getFileUploadAddress(): String {
        return AddressConfig.fileAddress()
    }

    @android.webkit.JavascriptInterface
    override fun getLoginAddress(): String {
        return AddressConfig.loginAddress()
    }


    @android.webkit.JavascriptInterface
    override fun navToNewWebPage(pageInfo: String) {
        // Malformed JSON yields null, so a bad argument is ignored.
        val obj: WebPageInfo? = try {
            Gson().fromJson(pageInfo, object : TypeToken<WebPageInfo>() {}.type)
        } catch (ex: JsonSyntaxException) {
            null
        }

        obj?.let {
            if (!it.url.isNullOrEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    val nav = fragment.nav() ?: return@launch
                    val args = Bundle().apply {
                        putString("loadUrl", it.url)
                        putString("title", it.title)
                    }
                    nav.navigateAction(R.id.action_mainFragment_to_detailFragment, args)
                }
            }
        }

    }

    @android.webkit.JavascriptInterface
    override fun getUserInfo(): String {
        // Gson writes the literal null when no user is set.
        return Gson().toJson(fragment.appViewModel.userBean.value)
    }

    @android.webkit.JavascriptInterface
    override fun navToDial(phoneNumber: String) {
        // An empty number returns early, so no dialer opens.
        if (phoneNumber.isEmpty()) return
        GlobalScope.launch(Dispatchers.Main) {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phoneNumber")
            }
            fragment.mContext.startActivity(intent)
        }
    }

}
