/*
 * Fetches the latest patrol record through a shared request helper, passing the token as a bearer
 * credential, and returns the response's data or null.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.request.GetLatestDataRequestBody
import app.common.AppContext

// The request URL is left to the helper's default value.
suspend fun fetchLatestPatrolData(
    token: String,
    body: GetLatestDataRequestBody
): RiverRecordResponse? {
    val service = RetrofitManager.getService(ApiService::class.java)
    return AppContext.executeRequest(service, "Bearer $token", body).data
}
