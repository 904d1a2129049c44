package com.zenlemex.xcapp.module.login.phone

import com.zenlemex.xcapp.model.request.CheckVerifyCodeRequestBody
import app.common.base.network.ApiService
import app.network2.RetrofitManager

/**
 * Sends mobile and code as a request body; the response goes through parse().
 */
suspend fun checkYzmRequest(mobile:String,yzm:String) = RetrofitManager
        .createApiService(ApiService::class.java)
        .checkVerifyCode(CheckVerifyCodeRequestBody(mobile,yzm)).parse()
