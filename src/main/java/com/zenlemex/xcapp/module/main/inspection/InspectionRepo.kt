/*
 * Wraps two network calls as suspend functions and pairs each with a MutableLiveData extension
 * that posts its result. The pause call sends the token as a Bearer header to a URL built from
 * AddressConfig.baseUrl() and the record id. The water-quality call forwards the request body's
 * paging, type and location fields.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager

import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.WaterQualityReal
import com.zenlemex.xcapp.model.request.WaterQualityRealReq

/**
 * 巡检接口
 */


//暂停河长制巡检
suspend fun pauseRiverRecordRequest(token: String, id: String): RiverRecordResponse.RiverRecordBean = RetrofitManager.getService(ApiService::class.java).pauseRiverRecord("Bearer $token", "${AddressConfig.baseUrl()}/rs/xcwt/hzzPatrolRiverRecord/pause/$id")
    .data!!

suspend fun MutableLiveData<RiverRecordResponse.RiverRecordBean>.postPauseRiverRecord(bean: RiverRecordResponse.RiverRecordBean) {
    postValue(bean)
}

//获取水质实时信息
suspend fun waterQualityCtrlRealRequest(body: WaterQualityRealReq): WaterQualityReal? = RetrofitManager.getService(ApiService::class.java)
    .waterQualityReal(
        body.pageNo,
        body.pageSize,
        body.stWqType,
        body.lgtd,
        body.lttd,
        body.radius
    ).data

/**
 * A null response is posted unchanged, so observers receive null.
 */
suspend fun MutableLiveData<WaterQualityReal>.postWaterQualityCtrlReal(real: WaterQualityReal?) {
    postValue(real)
}
