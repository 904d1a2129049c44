/*
 * Ends a river record by id by sending a FinishRiverRecordRequestBody with a Bearer token, then
 * returns the record bean from the response.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.request.FinishRiverRecordRequestBody

suspend fun finishRiverRecord(Authorization:String,finishRiverRecordRequestBody: FinishRiverRecordRequestBody,id:String):RiverRecordResponse.RiverRecordBean {
    val service=RetrofitManager.getService(ApiService::class.java)
    // The id becomes the final segment of the end path, and a null data field throws
    // NullPointerException.
    return service.finishRiverRecord("Bearer "+Authorization,finishRiverRecordRequestBody,AddressConfig.baseUrl()+"/rs/xcwt/hzzPatrolRiverRecord/end/"+id).data!!
}
