/*
 * Fetches organization department data by posting a default request body with the token as a
 * Bearer authorization header, returning the unwrapped response.
 */
package com.zenlemex.xcapp.module.main.contacts.organization

import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.OrganizationRespBean
import com.zenlemex.xcapp.model.request.OrgDeptRequestBody

suspend fun getOrgDeptBody(token: String): OrganizationRespBean {
    // Suspends, so it needs a coroutine; pass the raw token, since the Bearer prefix is added
    // here.
    return RetrofitManager.getService(ApiService::class.java)
        .postOrgDepartment("Bearer $token", OrgDeptRequestBody())
        .data()
}
