package com.zenlemex.xcapp.module.login.phone

import app.common.base.network.ApiService
import app.network2.RetrofitManager
import com.zenlemex.xcapp.model.request.VerifyCodeRequestBody

/**
 * The response is parsed as a String rather than a typed bean.
 */
suspend fun sendYzmRequest(mobile:String) = RetrofitManager
        .createApiService(ApiService::class.java)
        .sendVerifyCode(VerifyCodeRequestBody(mobile)).parse(String::class.java)
