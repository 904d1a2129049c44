/*
 * Sends mobile and yzm in a CheckVerifyCodeRequestBody to ApiService.checkVerifyCode and returns
 * the parsed result.
 */
package com.zenlemex.xcapp.module.login.phone

import com.zenlemex.xcapp.model.request.CheckVerifyCodeRequestBody
import app.network.ApiService
import app.network.RetrofitManager

/**
 * This must run in a coroutine, and getService is called again on every request.
 */
suspend fun checkYzmRequest(mobile:String,yzm:String) = RetrofitManager
        .getService(ApiService::class.java)
        .checkVerifyCode(CheckVerifyCodeRequestBody(mobile,yzm)).parse()
