/*
 * Sends the water-quality request with a bearer token to the hzzWqStaCtrl list endpoint and
 * returns the list from the response.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.HzzWqStaCtrlListModel
import com.zenlemex.xcapp.model.request.WaterQualityReq

/**
 * 水质 - Networking
 */
internal suspend fun hzzWqStaCtrlList(
    token: String,
    params: WaterQualityReq
): List<HzzWqStaCtrlListModel>? {

    val service = RetrofitManager.getService(ApiService::class.java)
    val original = service.postHzzWqStaCtrlList(
        "Bearer $token",
        params,
        url = AddressConfig.baseUrl() + "/szslyb/hzzWqStaCtrl/list"
    )
    // A missing data field comes back as null rather than throwing, so callers must handle it.
    return original.data
}
