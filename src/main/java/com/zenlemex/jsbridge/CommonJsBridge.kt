package com.zenlemex.jsbridge

/**
 * 通用功能：令牌、地址、用户、页面跳转
 */
interface CommonJsBridge {
    fun backPress()
    fun getToken(): String
    fun refreshToken(): String
    fun getPlatformAddress(): String
    fun getProjectServerAddress(): String
    fun getBaseAddress(): String
    fun getFileUploadAddress(): String
    fun getLoginAddress(): String
    fun navToNewWebPage(pageInfo: String)
    fun getUserInfo(): String
    fun navToDial(phoneNumber: String)
}
