/*
 * Asks the server how often the given MD5 hashes were already uploaded.
 */
package com.zenlemex.xcapp.module.inforeport

import com.zenlemex.xcapp.model.MD5Model
import com.zenlemex.xcapp.model.request.MD5Req
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager

/**
 * Sends the bearer token and the hash list; the answer is the unwrapped MD5Model with its count.
 */
suspend fun InfoReportRepo.getMd5AppearCount(token: String, body: MD5Req): MD5Model {
    // The full URL is built from the base URL at call time; !! throws if conversion yields null.
    return RetrofitManager
        .getService(ApiService::class.java)
        .getMd5AppearCount(
            "Bearer $token",
            body, AddressConfig.baseUrl() + "/rs/common.service/dseCommonAttachement/getMd5AppearCount"
        ).dataConvert()!!
}
