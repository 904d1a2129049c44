/*
 * Backs the inspection tab: each call hands InspectionRepo a request plus the LiveData that
 * receives its answer, and screens observe those LiveData. The latest-record and ReaLksRer fetches
 * first set loadState to 1. Record start, pause, resume and finish write into the app-wide
 * patrolRiverRecord, so other screens share that state. Every call reports failures into the one
 * errorData.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppContext
import app.inspection.observer.InspectionRepo
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.HzzMapData
import com.zenlemex.xcapp.model.HzzQSlMatterList
import com.zenlemex.xcapp.model.HzzQSlMatterListModel
import com.zenlemex.xcapp.model.HzzQsVerifyListModel
import com.zenlemex.xcapp.model.HzzWqStaCtrlListModel
import com.zenlemex.xcapp.model.ReaLksRerBean
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.UserBean
import com.zenlemex.xcapp.model.WaterQualityReal
import com.zenlemex.xcapp.model.WrPdoBListModel
import com.zenlemex.xcapp.model.request.FinishRiverRecordRequestBody
import com.zenlemex.xcapp.model.request.GetLatestDataRequestBody
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody

/** The inspection tab: the latest record, record changes (into the app's patrol record) and the map lists. */
class InspectionVM : ViewModel() {
    /**
     * userInfo is read once, when the view model is built, so a later change to the user bean does
     * not reach it. It is null while the app holds no user bean or no obj.
     */
    @JvmField
    var userInfo: UserBean.UserInfo? = AppContext.getAppViewModel().userBean.value?.obj?.userInfo
    /** 1 loading, 2 done. */
    @JvmField
    var loadState = 0
    val errorData = MutableLiveData<ApiException>()
    /**
     * Property initializers run top to bottom, so errorData already exists when the repo is built
     * with it.
     */
    val repo = InspectionRepo(viewModelScope, errorData)
    val latestData = MutableLiveData<RiverRecordResponse>()
    val reaLksRerData = MutableLiveData<List<ReaLksRerBean>>()
    val matterList = MutableLiveData<HzzQSlMatterList<HzzQSlMatterListModel>>()
    val verifyList = MutableLiveData<HzzQSlMatterList<HzzQsVerifyListModel>>()
    val outfallList = MutableLiveData<HzzQSlMatterList<WrPdoBListModel>?>()
    val wqStaList = MutableLiveData<List<HzzWqStaCtrlListModel>?>()
    val waterQuality = MutableLiveData<WaterQualityReal>()
    val mapData = MutableLiveData<List<HzzMapData>>()
    /**
     * This is a getter, not a stored value: each record call looks up the app view model's current
     * LiveData again.
     */
    private val patrolRecord get() = AppContext.getAppViewModel().patrolRiverRecord

    fun getLatestData(body: GetLatestDataRequestBody) {
        loadState = 1
        repo.getLatestData(body, latestData)
    }

    fun insertRiverRecord(body: RiverRecordRequestBody) = repo.insertRiverRecord(body, patrolRecord)

    fun pauseRiverRecord(id: String) = repo.pauseRiverRecord(id, patrolRecord)

    fun continueRiverRecord(id: String) = repo.continueRiverRecord(id, patrolRecord)

    fun finishRiverRecord(body: FinishRiverRecordRequestBody, id: String) = repo.finishRiverRecord(body, id, patrolRecord)

    fun getReaLksRer() {
        loadState = 1
        repo.getReaLksRer(reaLksRerData)
    }

    /** The map's points near (lng, lat), or all of them without a position. */
    fun loadMapData(lng: Double?, lat: Double?) {
        // Six independent requests start together and may answer in any order. Null coordinates
        // are passed unchanged to each of them.
        repo.getMatterList(lng, lat, matterList)
        repo.getVerifyList(lng, lat, verifyList)
        repo.getOutfallList(lng, lat, outfallList)
        repo.getWqStaList(lng, lat, wqStaList)
        repo.getWaterQuality(lng, lat, waterQuality)
        repo.getDealtWith(lng, lat, mapData)
    }
}
