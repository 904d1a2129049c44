/*
 * Sends a RelGmStaffReaLksRerRequestBody to the getHHkByGmStaffId endpoint and returns the results
 * as ReaLksRerBean objects.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.xcapp.model.request.RelGmStaffReaLksRerRequestBody

suspend fun getHHkByGmStaffId(Authorization:String,relGmStaffReaLksRerRequestBody: RelGmStaffReaLksRerRequestBody):List<ReaLksRerBean>{
    val service=RetrofitManager.getService(ApiService::class.java)
    // Each item is rebuilt from only subType, subCode and subName, an empty list stays empty, and
    // null data throws.
    return service.getHHkByGmStaffId("Bearer "+Authorization,relGmStaffReaLksRerRequestBody,AddressConfig.baseUrl()+"/rs/jcxx/relOrgReaLksRer/getHHkByGmStaffId").data!!.map { ReaLksRerBean(it.subType,it.subCode,it.subName) }
}
