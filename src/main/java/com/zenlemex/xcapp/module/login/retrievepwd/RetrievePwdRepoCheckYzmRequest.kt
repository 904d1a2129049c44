/*
 * Request step of checkYzm; its result is passed on to checkYzmPost.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.CheckYzmBean
import com.zenlemex.xcapp.model.request.CheckVerifyCodeRequestBody

/**
 * Asks the server to check this code for this mobile; the result may be null.
 */
internal suspend fun RetrievePwdRepo.checkYzmRequest(mobile: String, yzm: String)
    : CheckYzmBean? {
    // Sends mobile and code in one CheckVerifyCodeRequestBody and returns data() of the answer
    // without further checks.
    return RetrofitManager.getService(ApiService::class.java)
        .checkVerifyCode(CheckVerifyCodeRequestBody(mobile, yzm))
        .data()

}
