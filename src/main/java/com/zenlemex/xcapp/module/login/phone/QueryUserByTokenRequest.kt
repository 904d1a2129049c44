/*
 * Fetches the user for a token through ApiService.queryByToken and parses the response.
 */
package com.zenlemex.xcapp.module.login.phone

import app.network.ApiService
import app.network.RetrofitManager

suspend fun queryUserByTokenRequest(token:String) = RetrofitManager
        .getService(ApiService::class.java)
        .queryByToken("Bearer $token").parse()
