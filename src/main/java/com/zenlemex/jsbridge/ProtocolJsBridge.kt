package com.zenlemex.jsbridge

/**
 * 用户协议页面调用的原生方法
 */
interface ProtocolJsBridge {
    /** The app's name, shown in the agreement. */
    fun getAppName(): String

    /** The app's icon as a data URI (data:image/png;base64,...). */
    fun getAppIcon(): String

    /** Agreed: remember it and go back to the login page. */
    fun toMainPage()

    /** Declined: leave the app. */
    fun quitSystem()
}
