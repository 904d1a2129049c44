/*
 * Requests the department tree with a bearer token and returns the response data cast to
 * OrganizationRespBean, which throws if data holds another type.
 */
package com.zenlemex.xcapp.module.main.contacts

import com.zenlemex.xcapp.model.OrganizationRespBean
import com.zenlemex.xcapp.model.request.OrgDeptRequestBody
import app.network.ApiService
import app.network.RetrofitManager

suspend fun fetchOrgDept(token: String, body: OrgDeptRequestBody): OrganizationRespBean {
    val service = RetrofitManager.getService(ApiService::class.java)
    val authorization = "Bearer $token"
    val bean = service.getOrgDeptList(authorization, body).data
    return bean as OrganizationRespBean
}
