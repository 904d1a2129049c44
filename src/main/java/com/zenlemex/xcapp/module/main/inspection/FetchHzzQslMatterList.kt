/*
 * Sends a matter-list query to a fixed path under the configured base URL, using the token as a
 * bearer credential, and returns only the response's data, which may be null.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.HzzQSlMatterList
import com.zenlemex.xcapp.model.HzzQSlMatterListModel
import com.zenlemex.xcapp.model.request.HzzQslMatterListReq

suspend fun fetchHzzQslMatterList(
    token: String,
    body: HzzQslMatterListReq
): HzzQSlMatterList<HzzQSlMatterListModel>? {
    val service = RetrofitManager.getService(ApiService::class.java)
    return service.postHzzQslMatterList(
        "Bearer $token",
        body,
        AddressConfig.baseUrl() + "/rs/xcwt/hzzQslMatter/getHzzQslMatterList"
    ).data
}
