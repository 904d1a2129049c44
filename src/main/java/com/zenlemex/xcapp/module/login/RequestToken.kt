/*
 * Exchanges a username and password for a TokenInfo through the login call.
 */
package com.zenlemex.xcapp.module.login

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.TokenInfo

suspend fun requestToken(username: String, password: String): TokenInfo {
    val api = RetrofitManager.getService(ApiService::class.java)
    // The token endpoint URL is rebuilt from AddressConfig.baseUrl() on every call.
    return api.login(username, password, "app", "password", AddressConfig.baseUrl() + "/oauth/token")
}
