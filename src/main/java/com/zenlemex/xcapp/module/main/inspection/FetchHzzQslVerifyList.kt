/*
 * Sends a verification-list query to a fixed path under the configured base URL with a bearer
 * token and returns the response's data, reusing the matter-list wrapper type around verification
 * rows.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.HzzQSlMatterList
import com.zenlemex.xcapp.model.HzzQsVerifyListModel
import com.zenlemex.xcapp.model.request.HzzQslVerifyListReq

suspend fun fetchHzzQslVerifyList(
    token: String,
    body: HzzQslVerifyListReq
): HzzQSlMatterList<HzzQsVerifyListModel>? {
    val service = RetrofitManager.getService(ApiService::class.java)
    return service.postHzzQslVerifyList(
        "Bearer $token",
        body,
        AddressConfig.baseUrl() + "/rs/xcwt/hzzQslVerify/getHzzQslVerifyList"
    ).data
}
