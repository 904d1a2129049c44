/*
 * Sends the mobile to ApiService.sendVerifyCode in a VerifyCodeRequestBody and parses the response
 * as a String.
 */
package com.zenlemex.xcapp.module.login.phone

import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.request.VerifyCodeRequestBody

suspend fun sendYzmRequest(mobile:String) = RetrofitManager
        .getService(ApiService::class.java)
        .sendVerifyCode(VerifyCodeRequestBody(mobile)).parse(String::class.java)
