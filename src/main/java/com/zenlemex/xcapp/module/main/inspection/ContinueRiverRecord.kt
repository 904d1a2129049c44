/*
 * Asks the server to continue a river record by id and returns the record bean from its response.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.RiverRecordResponse

suspend fun continueRiverRecord(Authorization:String,id:String):RiverRecordResponse.RiverRecordBean{
    val service=RetrofitManager.getService(ApiService::class.java)
    // Callers pass the bare token because "Bearer " is added here, and a null data field throws
    // NullPointerException.
    return service.continueRiverRecord("Bearer "+Authorization,AddressConfig.baseUrl()+"/rs/xcwt/hzzPatrolRiverRecord/continue/"+id).data!!
}
