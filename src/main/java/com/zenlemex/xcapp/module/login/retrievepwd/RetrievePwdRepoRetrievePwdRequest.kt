/*
 * Request step of retrievePwd: sends the user id and the new password to the changePwd endpoint.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.request.RetrievePwdRequestBody

/**
 * This function is public, unlike the other request steps, which are internal.
 */
suspend fun RetrievePwdRepo.retrievePwdRequest(id: String, password: String)
    : String {
    // The full endpoint URL is built on every call from AddressConfig.baseUrl().
    val reqBean = RetrofitManager.getService(ApiService::class.java)
        .changePwd(RetrievePwdRequestBody(id, password),
            "${AddressConfig.baseUrl()}/app/userLoginCtrl/changePwd")

    // The response data is parsed as a String.
    return reqBean.parseData(String::class.java)
}
