/*
 * Fetches relation records from a fixed path under the configured base URL and maps each into a
 * bean of sub type, code and display name.
 */
package com.zenlemex.xcapp.module.main.inspection

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.xcapp.model.request.RelGmReaLksRerRequestBody

// Entries without a sub name get the whole-area patrol label, unless gmType is "24".
suspend fun fetchRelGmReaLksRerList(
    token: String,
    body: RelGmReaLksRerRequestBody
): List<ReaLksRerBean> {
    val service = RetrofitManager.getService(ApiService::class.java)
    // The !! throws when the response carries no data, so this never returns null; an empty list
    // maps to an empty list.
    return service.postRelGmReaLksRer(
        "Bearer $token",
        body,
        AddressConfig.baseUrl() + "/rs/jcxx/relGmReaLksRer/getRelGmReaLksRerList"
    ).data!!.map { rel ->
        if (rel.gmType == "24" || rel.subName != null) {
            // For example, gmType "24" with a null subName yields a bean whose name stays null.
            ReaLksRerBean(rel.subType, rel.subCode, rel.subName)
        } else {
            ReaLksRerBean(rel.subType, rel.subCode, "全域巡查")
        }
    }
}
