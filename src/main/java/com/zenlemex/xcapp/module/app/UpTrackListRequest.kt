package com.zenlemex.xcapp.module.app

import com.zenlemex.xcapp.model.request.InspUpTrackRequestBody
import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager

/**
 *   desc   : 上传巡河轨迹
 */
suspend fun upTrackListRequest(token: String, body: List<InspUpTrackRequestBody>) = RetrofitManager
	.getService(ApiService::class.java).insertTrackList(
		"Bearer $token",
		body, AddressConfig.baseUrl() + "/rs/xcwt/hzzPatrolRiverTrack/insertList"
	).apiData()
