/*
 * Asks the server how often an MD5 appears, calling an absolute URL built from the configured base
 * address. The non-null assertion throws if the reply has no data.
 */
package com.zenlemex.xcapp.module.web

import com.zenlemex.xcapp.model.MD5Model
import com.zenlemex.xcapp.model.request.MD5Req
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager

suspend fun fetchMd5AppearCount(token: String, md5Req: MD5Req): MD5Model {
    return RetrofitManager.getService(ApiService::class.java).getMd5AppearCount(
        "Bearer $token",
        md5Req,
        "${AddressConfig.baseUrl()}/rs/common.service/dseCommonAttachement/getMd5AppearCount"
    ).data!!
}
