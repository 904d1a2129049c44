/*
 * Request step of sendYzm: asks for a verification code for one mobile and returns the response
 * data to sendYzmPost.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.request.VerifyCodeRequestBody

internal suspend fun RetrievePwdRepo.sendYzmRequest(mobile: String)
    : String {
    // Requests a code for this mobile; the response data is parsed as String.
    return RetrofitManager.getService(ApiService::class.java)
        .sendVerifyCode(VerifyCodeRequestBody(mobile))
        .parseData(String::class.java)

}
