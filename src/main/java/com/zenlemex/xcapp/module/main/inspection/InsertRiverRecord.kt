/*
 * Sends a river record to the service's insert call with a bearer token and returns the saved
 * record from the response, throwing if the response has no data.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody

internal suspend fun insertRiverRecord(
    token: String,
    params: RiverRecordRequestBody
): RiverRecordResponse.RiverRecordBean {
    val service = RetrofitManager.getService(ApiService::class.java)
    // url keeps the service's default value
    return service.insertRiverRecord("Bearer $token", params).data!!
}
