/*
 * Adds a new river record on the server through ApiService and returns the record the server
 * saved. Callers pass the bare token and get either a non-null record or an exception.
 */
package com.zenlemex.xcapp.module.inforeport

import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import app.network.ApiService
import app.network.RetrofitManager

suspend fun InfoReportRepo.insertRiverRecord(
    token: String,
    body: RiverRecordRequestBody
): RiverRecordResponse.RiverRecordBean {
    // Prefixes the token with Bearer; !! throws when the converted result is null.
    return RetrofitManager
        .getService(ApiService::class.java)
        .insertRiverRecord("Bearer $token", body).dataConvert()!!
}
