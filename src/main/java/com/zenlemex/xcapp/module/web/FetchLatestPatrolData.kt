/*
 * Fetches the latest patrol record using a bearer token and an empty request body. It returns the
 * response's data, which may be null.
 */
package com.zenlemex.xcapp.module.web

import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.request.GetLatestDataRequestBody
import app.network.ApiService
import app.network.RetrofitManager

suspend fun fetchLatestPatrolData(token: String): RiverRecordResponse? {
    return RetrofitManager.getService(ApiService::class.java).getLatestPatrolData(
        "Bearer $token",
        GetLatestDataRequestBody(),
    ).data
}
