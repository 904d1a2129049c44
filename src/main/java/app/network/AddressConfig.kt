/*
 * Every accessor calls MMKV.defaultMMKV() afresh; kv and store are the same instance under other
 * names. Address getters fall back to ApiConfig when a key was never stored, and the user getters
 * parse the stored "user" JSON on each call.
 */
package app.network

import app.media.AuthSession
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zenlemex.xcapp.common.config.ApiConfig
import com.zenlemex.xcapp.model.TokenInfo
import com.zenlemex.xcapp.model.UserBean

/**
 * The app's stored settings (MMKV): the server addresses that ConstantFragment edits, the signed-in
 * user and token, the push token and the update notice.
 */
object AddressConfig {
    @JvmStatic
    val mmkv: MMKV
        get() = MMKV.defaultMMKV()
    val kv: MMKV
        get() = mmkv
    val store: MMKV
        get() = mmkv

    /** The back end's address: the stored "baseAddress", else the default. */
    @JvmStatic
    fun baseUrl(): String = mmkv.decodeString("baseAddress") ?: ApiConfig.baseAddress

    @JvmStatic
    fun loginAddress(): String = mmkv.decodeString("loginAddress") ?: ApiConfig.loginAddress

    @JvmStatic
    fun homeAddress(): String = mmkv.decodeString("homeAddress") ?: ApiConfig.homeAddress

    @JvmStatic
    fun platformAddress(): String = mmkv.decodeString("platformAddress") ?: ApiConfig.platformAddress

    @JvmStatic
    fun fileAddress(): String = mmkv.decodeString("fileAddress") ?: ApiConfig.fileAddress

    /** When the last SMS code was sent ("yzmTime", ms), for the 60 s cooldown. */
    @JvmStatic
    fun getLastCodeTime(): Long = mmkv.decodeLong("yzmTime")

    @JvmStatic
    fun getPushToken(): String = mmkv.decodeString("pushToken") ?: ""

    /**
     * Null when "user" is absent or when obj or userInfo is missing from the parsed JSON; a new
     * Gson is made on every call.
     */
    private fun userInfo() = mmkv.decodeString("user")?.let { Gson().fromJson(it, UserBean::class.java) }?.obj?.userInfo

    @JvmStatic
    fun getUsername(): String = userInfo()?.USER_NAME ?: ""

    @JvmStatic
    fun getUserId(): String = userInfo()?.ID ?: ""

    /** Stores the token (null signs out) and the "login" flag that the splash screen reads. */
    @JvmStatic
    fun saveTokenInfo(tokenInfo: TokenInfo?) {
        // The whole TokenInfo is stored as JSON; the login flag and AuthSession.token follow, so
        // after the call the stored token, the flag and the in-memory token all agree.
        if (tokenInfo == null) mmkv.removeValueForKey("token") else mmkv.encode("token", Gson().toJson(tokenInfo))
        mmkv.encode("login", tokenInfo != null)
        AuthSession.token = tokenInfo?.access_token
    }

    @JvmStatic
    fun saveUser(user: UserBean?) {
        // Null removes the stored user, after which getUsername and getUserId give "".
        if (user == null) mmkv.removeValueForKey("user") else mmkv.encode("user", Gson().toJson(user))
    }

    @JvmStatic
    fun markUpdateNotified(notified: Boolean) {
        mmkv.encode("update", notified)
    }

    /** Whether the inspection tab may still ask about background location ("don't ask again" turns it off). */
    @JvmStatic
    fun setPermissionPrompt(prompt: Boolean) {
        mmkv.encode("permissionPrompt", prompt)
    }

    /**
     * Defaults to true, so the prompt stays allowed until setPermissionPrompt(false) is stored.
     */
    @JvmStatic
    fun permissionPrompt(): Boolean = mmkv.decodeBool("permissionPrompt", true)

    fun projectServerAddress(): String = mmkv.decodeString("projectServerAddress") ?: ApiConfig.projectServerAddress
}
