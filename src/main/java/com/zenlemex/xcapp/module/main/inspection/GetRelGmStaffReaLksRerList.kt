/*
 * Sends the request body with a bearer token to the RelGmStaffReaLksRer list endpoint and turns
 * each returned item into a ReaLksRerBean that keeps only subType, subCode and subName. It throws
 * when the response has no data.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.xcapp.model.request.RelGmStaffReaLksRerRequestBody

/**
 * Fetches the RelGmStaffReaLksRer list and maps it to ReaLksRerBean items.
 */
internal suspend fun getRelGmStaffReaLksRerList(
    token: String,
    params: RelGmStaffReaLksRerRequestBody
): List<ReaLksRerBean> {
    val service = RetrofitManager.getService(ApiService::class.java)
    // The full URL is built on each call from AddressConfig.baseUrl(), so the current base address
    // is used.
    val original = service.postRelGmStaffReaLksRerList(
        "Bearer $token",
        params,
        url = AddressConfig.baseUrl() + "/rs/jcxx/relGmStaffReaLksRer/getRelGmStaffReaLksRerList"
    )
    // 转换data字段，仅拷贝需要的属性
    val rebuiltList = original.data!!.map {
        ReaLksRerBean(
            subType = it.subType,
            subCode = it.subCode,
            subName = it.subName
        )
    }
    return rebuiltList
}
