/*
 * Calls ApiService.getToken with mobile, yzm and fixed string arguments, and returns the result
 * without parse().
 */
package com.zenlemex.xcapp.module.login.phone

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager

/**
 * The token address is built on each call from AddressConfig.baseUrl() plus /oauth/token.
 */
suspend fun phoneLoginRequest(mobile:String,yzm:String) = RetrofitManager
    .getService(ApiService::class.java)
    .getToken(mobile, yzm, "app", "password", "SMS_CODE", "${AddressConfig.baseUrl()}/oauth/token")
