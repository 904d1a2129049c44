package com.zenlemex.jsbridge

/**
 * 用户协议页面
 */
interface ProtocolJsBridge {
    fun getAppName(): String
    fun getAppIcon(): String
    fun toMainPage()
    fun quitSystem()
}
