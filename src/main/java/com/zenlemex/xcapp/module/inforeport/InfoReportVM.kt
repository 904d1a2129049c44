/*
 * Holds the LiveData the info report screen observes and hands each action to an InfoReportRepo,
 * which posts its results into these fields. Saving or updating a record needs a logged-in token
 * from AuthSession.
 */
package com.zenlemex.xcapp.module.inforeport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.AuthSession
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.MD5Model
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.UpFilesResponse
import com.zenlemex.xcapp.model.UpFilesToDbBean
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import com.zenlemex.xcapp.model.request.UpdateRiverRecordRequestBody
import java.io.File

/** The info report: its server answers, upload and compression progress. */
class InfoReportVM : ViewModel() {
    val commonErrorData = MutableLiveData<ApiException>()
    val uploadFilesErrorData = MutableLiveData<ApiException>()
    /**
     * This must stay below commonErrorData: initializers run in declaration order, so a repo
     * declared earlier would receive a field that is not yet set.
     */
    val repo = InfoReportRepo(viewModelScope, commonErrorData)
    /**
     * Both saveRecord and updateRecord answer here, so one observer sees both new and edited
     * records.
     */
    val recordSaveData = MutableLiveData<RiverRecordResponse.RiverRecordBean>()
    val upFilesData = MutableLiveData<List<UpFilesResponse.UpFilesBean>>()
    val md5Data = MutableLiveData<MD5Model>()
    /**
     * Carries upload progress as "done/total" text.
     */
    val upProcessData = MutableLiveData<String>()
    val pictureFilesData = MutableLiveData<List<File>>()
    val compressProgressData = MutableLiveData<Int>()
    val uploadedFilesData = MutableLiveData<List<UpFilesToDbBean>>()

    /** Saves a new record (the answer arrives in [recordSaveData]). */
    fun saveRecord(body: RiverRecordRequestBody) {
        // With no token in AuthSession, nothing is sent and nothing is posted.
        AuthSession.token?.let { repo.insertRiverRecord(it, body, recordSaveData) }
    }

    fun updateRecord(body: UpdateRiverRecordRequestBody) {
        AuthSession.token?.let { repo.updateRiverRecord(it, body, recordSaveData) }
    }

    /** Compresses a picked or recorded video; the compressed file arrives in [pictureFilesData]. */
    fun uploadVideo(path: String) {
        repo.compressVideos(listOf(path), compressProgressData, pictureFilesData)
    }
}
