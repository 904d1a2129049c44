/*
 * Wraps the inspection tab's server requests for patrol records, nearby map layers and water
 * quality data. Each result is delivered to a MutableLiveData that the caller supplies. Every
 * public method hands BaseRepository.launch two lambdas. The first makes the request, usually with
 * the current token and a request body. The second publishes the response to the LiveData.
 */
package app.inspection.observer

import androidx.lifecycle.MutableLiveData
import app.media.AuthSession
import app.network.AddressConfig
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.HzzMapData
import com.zenlemex.xcapp.model.HzzQSlMatterList
import com.zenlemex.xcapp.model.HzzQSlMatterListModel
import com.zenlemex.xcapp.model.HzzQsVerifyListModel
import com.zenlemex.xcapp.model.HzzWqStaCtrlListModel
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.WaterQualityReal
import com.zenlemex.xcapp.model.WrPdoBListModel
import com.zenlemex.xcapp.model.request.DealtWithListReq
import com.zenlemex.xcapp.model.request.FinishRiverRecordRequestBody
import com.zenlemex.xcapp.model.request.GetLatestDataRequestBody
import com.zenlemex.xcapp.model.request.HzzQslMatterListReq
import com.zenlemex.xcapp.model.request.HzzQslVerifyListReq
import com.zenlemex.xcapp.model.request.RelGmStaffReaLksRerRequestBody
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import com.zenlemex.xcapp.model.request.WaterQualityRealReq
import com.zenlemex.xcapp.model.request.WaterQualityReq
import com.zenlemex.xcapp.model.request.WrPdoBListReq
import com.zenlemex.xcapp.module.main.inspection.*
import com.amap.api.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope

/**
 * The inspection tab's server calls (bodies in module.main.inspection); results are posted to the
 * given LiveData, failures to the error LiveData.
 */
class InspectionRepo(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>): BaseRepository(coroutineScope, errorLiveData) {
    /**
     * This is a getter rather than a stored value, so each request reads the session token when
     * its request lambda runs. When AuthSession holds no token, an empty string is sent instead of
     * null.
     */
    private val token get() = AuthSession.token ?: ""

    fun getLatestData(body: GetLatestDataRequestBody, liveData: MutableLiveData<RiverRecordResponse>) =
        launch({ fetchLatestPatrolData(token, body) }, { publishLatestPatrolData(liveData, it) })

    fun insertRiverRecord(body: RiverRecordRequestBody, liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>) =
        launch({ insertRiverRecord(token, body) }, { publishRiverRecord(liveData, it) })

    /**
     * Pause, continue and finish identify the record by its id string. Finish also sends a body.
     * Pause publishes through an extension on the LiveData rather than a helper taking it as an
     * argument.
     */
    fun pauseRiverRecord(id: String, liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>) =
        launch({ pauseRiverRecordRequest(token, id) }, { liveData.postPauseRiverRecord(it) })

    fun continueRiverRecord(id: String, liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>) =
        launch({ continueRiverRecord(token, id) }, { postContinueRiverRecord(liveData, it) })

    fun finishRiverRecord(body: FinishRiverRecordRequestBody, id: String, liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>) =
        launch({ finishRiverRecord(token, body, id) }, { postFinishRiverRecord(liveData, it) })

    /**
     * The request body carries only the user id, read from AddressConfig when the call is made.
     */
    fun getReaLksRer(liveData: MutableLiveData<List<ReaLksRerBean>>) =
        launch({ getRelGmStaffReaLksRerList(token, RelGmStaffReaLksRerRequestBody(AddressConfig.getUserId())) },
            { publishRelGmStaffReaLksRerList(liveData, it) })

    /**
     * The coordinates pass through unchanged and may be null. This query and the next three share
     * the same shape, differing only in request and result types.
     */
    fun getMatterList(lng: Double?, lat: Double?, liveData: MutableLiveData<HzzQSlMatterList<HzzQSlMatterListModel>>) =
        launch({ fetchHzzQslMatterList(token, HzzQslMatterListReq(lng, lat)) }, { publishHzzQslMatterList(liveData, it) })

    fun getVerifyList(lng: Double?, lat: Double?, liveData: MutableLiveData<HzzQSlMatterList<HzzQsVerifyListModel>>) =
        launch({ fetchHzzQslVerifyList(token, HzzQslVerifyListReq(lng, lat)) }, { publishHzzQslVerifyList(liveData, it) })

    fun getOutfallList(lng: Double?, lat: Double?, liveData: MutableLiveData<HzzQSlMatterList<WrPdoBListModel>?>) =
        launch({ getWrPdoBList(token, WrPdoBListReq(lng, lat)) }, { publishWrPdoBList(liveData, it) })

    fun getWqStaList(lng: Double?, lat: Double?, liveData: MutableLiveData<List<HzzWqStaCtrlListModel>?>) =
        launch({ hzzWqStaCtrlList(token, WaterQualityReq(lng, lat)) }, { publishHzzWqStaCtrlList(liveData, it) })

    /**
     * Unlike the others, this request takes no token. The fixed arguments 1, 200 and "1" come
     * before the coordinates.
     */
    fun getWaterQuality(lng: Double?, lat: Double?, liveData: MutableLiveData<WaterQualityReal>) =
        launch({ waterQualityCtrlRealRequest(WaterQualityRealReq(1, 200, "1", lng, lat)) }, { liveData.postWaterQualityCtrlReal(it) })

    /**
     * Records lacking either coordinate are dropped. The rest become map points, with lttd as
     * latitude and lgtd as longitude. A null response posts an empty list. Example: three records,
     * one with lgtd null, yield two HzzMapData entries.
     */
    fun getDealtWith(lng: Double?, lat: Double?, liveData: MutableLiveData<List<HzzMapData>>) =
        launch({ dealtWithList(token, DealtWithListReq(lng, lat)) }, { list ->
            liveData.postValue(list?.records.orEmpty().filter { it.lttd != null && it.lgtd != null }.map { HzzMapData(LatLng(it.lttd!!, it.lgtd!!)) })
        })
}
