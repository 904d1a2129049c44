/*
 * Posts a DealtWithListReq to the dealtWithList endpoint with a Bearer token and returns the
 * response's data.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.DealtWithListModel
import com.zenlemex.xcapp.model.HzzQSlMatterList
import com.zenlemex.xcapp.model.request.DealtWithListReq

suspend fun dealtWithList(Authorization:String,dealtWithListReq: DealtWithListReq): HzzQSlMatterList<DealtWithListModel>? {
    val service=RetrofitManager.getService(ApiService::class.java)
    // Data passes through unchecked, so a missing payload yields null rather than an exception.
    return service.dealtWithList("Bearer "+Authorization,dealtWithListReq,AddressConfig.baseUrl()+"/rs/xcwt/hzzMatter/dealtWithList").data
}
