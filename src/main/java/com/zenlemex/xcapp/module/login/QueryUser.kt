/*
 * Fetches the user for a token, prefixed with Bearer, and returns only the response's data field.
 */
package com.zenlemex.xcapp.module.login

import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.UserBean

suspend fun queryUser(token: String): UserBean {
    val api = RetrofitManager.getService(ApiService::class.java)
    return api.getUser("Bearer ${token}").data
}
