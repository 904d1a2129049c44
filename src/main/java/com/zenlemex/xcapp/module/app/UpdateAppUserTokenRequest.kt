package com.zenlemex.xcapp.module.app

import com.zenlemex.xcapp.model.request.AppUserTokenRequestBody
import app.network.AddressConfig
import com.zenlemex.xcapp.common.config.ApiConfig
import app.network.RetrofitManager
import app.network.UserService

/**
 *   desc   : 上传推送 token，推送地址未保存时使用默认地址
 */
suspend fun updateAppUserTokenRequest(token: String, body: AppUserTokenRequestBody) = RetrofitManager
	.getService(UserService::class.java).updateAppUserToken(
		"Bearer $token",
		body, (AddressConfig.mmkv.decodeString("pushAddress") ?: ApiConfig.defaultPushAddress) + "/rs/msg/appUserToken/updateAppUserToken"
	).apiData()
