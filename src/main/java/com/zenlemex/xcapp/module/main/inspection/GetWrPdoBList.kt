/*
 * Sends the WrPdoB list request with a bearer token to the wrPdoB list endpoint and returns the
 * response's data wrapper unchanged.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.HzzQSlMatterList
import com.zenlemex.xcapp.model.WrPdoBListModel
import com.zenlemex.xcapp.model.request.WrPdoBListReq

/**
 * WrPdoB 列表 - 网络请求
 */
internal suspend fun getWrPdoBList(
    token: String,
    params: WrPdoBListReq
): HzzQSlMatterList<WrPdoBListModel>? {

    val service = RetrofitManager.getService(ApiService::class.java)
    val original = service.postWrPdoBList(
        "Bearer $token",
        params,
        url = AddressConfig.baseUrl() + "/rs/jcxx/wrPdoB/getWrPdoBList"
    )
    // Returns null when the response has no data, where getRelGmStaffReaLksRerList would throw
    // instead.
    return original.data
}
