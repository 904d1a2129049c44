/*
 * Suspends while calling UserService.changePwd through RetrofitManager with a Bearer token header,
 * a body of user id, old and new password, and a full URL built from AddressConfig, then returns
 * its data().
 */
package com.zenlemex.xcapp.module.modifypwd

import app.network.AddressConfig
import app.network.RetrofitManager
import app.network.UserService
import com.zenlemex.xcapp.model.request.ChangePwdRequestBody

suspend fun changePwdRequest(token: String, uid: String, originalPwd:String, newPwd:String) =
    RetrofitManager
        .getService(UserService::class.java)
        .changePwd("Bearer $token",
        ChangePwdRequestBody(
            uid,
            originalPwd,
            newPwd
        ),
            "${AddressConfig.baseUrl()}/rs/baseInfo/user/changePwd")
        .data()
