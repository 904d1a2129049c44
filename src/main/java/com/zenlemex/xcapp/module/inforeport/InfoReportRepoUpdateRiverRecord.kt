/*
 * Sends an edited river record, with the bare token turned into a Bearer header, and returns the
 * record the server answers with. InfoReportVM posts that result to the same LiveData that inserts
 * use.
 */
package com.zenlemex.xcapp.module.inforeport

import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.request.UpdateRiverRecordRequestBody
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager

suspend fun InfoReportRepo.updateRiverRecord(
    token: String,
    body: UpdateRiverRecordRequestBody
): RiverRecordResponse.RiverRecordBean {
    // The endpoint URL is passed explicitly, built from the current base URL; !! throws on a null
    // result.
    return RetrofitManager.getService(ApiService::class.java).updateRiverRecord(
        "Bearer $token",
        body, AddressConfig.baseUrl() + "/rs/xcwt/hzzPatrolRiverRecord/updateByPatrolRiverRecordId"

    ).dataConvert()!!
}
