package com.zenlemex.xcapp.module.login.phone

import app.common.base.network.ApiService
import app.network2.RetrofitManager

/**
 * Pass the raw token; the "Bearer " prefix is added here.
 */
suspend fun queryUserByTokenRequest(token:String) = RetrofitManager
        .createApiService(ApiService::class.java)
        .queryByToken("Bearer $token").parse()
