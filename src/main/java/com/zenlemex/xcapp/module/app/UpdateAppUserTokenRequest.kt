package com.zenlemex.xcapp.module.app

import com.zenlemex.xcapp.model.request.AppUserTokenRequestBody
import app.network.AddressConfig
import ext.main.app.common.config.AppConfig
import app.network2.RetrofitManager
import ext.main.app.api.UserService

/**
 *   desc   : 上传推送 token，推送地址未保存时使用默认地址
 */
suspend fun updateAppUserTokenRequest(token: String, body: AppUserTokenRequestBody) = RetrofitManager
	.create(UserService::class.java).updateAppUserToken(
		"Bearer $token",
		body, (AddressConfig.mmkv.decodeString("pushAddress") ?: AppConfig.defaultPushAddress) + "/rs/msg/appUserToken/updateAppUserToken"
	).apiData()
