/*
 * Each method starts one launch on the given scope. The first lambda performs the work, and the
 * second posts the work's result into the caller's LiveData. uploadFiles and compressVideos also
 * take a third lambda, which sends failures to a LiveData the caller chooses instead of only the
 * shared errorLiveData.
 */
package com.zenlemex.xcapp.module.web

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.MD5Model
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.UpFilesResponse
import com.zenlemex.xcapp.model.request.MD5Req
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * The web container's server calls and video compression; the bodies are the functions of this
 * package (fetch*, upload*, compress*, post*).
 */
class WebRepo(scope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(scope, errorLiveData) {

    /**
     * The MD5 lookup result goes to liveData. No error callback is given here, unlike in
     * uploadFiles.
     */
    fun getMd5AppearCount(token: String, md5Req: MD5Req, liveData: MutableLiveData<MD5Model>) =
        launch({ fetchMd5AppearCount(token, md5Req) }, { postMd5(liveData, it) })

    /**
     * Progress text goes to upProcessData while the batch runs. The uploaded file list goes to
     * upFilesData, and failures go to uploadFilesErrorData.
     */
    fun uploadFiles(
        files: List<String>,
        upProcessData: MutableLiveData<String>,
        token: String,
        upFilesData: MutableLiveData<List<UpFilesResponse.UpFilesBean>>,
        uploadFilesErrorData: MutableLiveData<ApiException>
    ) = launch({ uploadFilesBatch(files, upProcessData, token) }, { postUpFiles(upFilesData, it) },
        { postUploadError(uploadFilesErrorData, it) })

    /**
     * Progress goes to progressData as an Int, the compressed files go to pathsData, and failures
     * go to errorData.
     */
    fun compressVideos(
        paths: List<String>,
        progressData: MutableLiveData<Int>,
        pathsData: MutableLiveData<List<File>>,
        errorData: MutableLiveData<ApiException>
    ) = launch({ compressVideoTask(paths, progressData) }, { postCompressPaths(pathsData, it) },
        { postCompressError(errorData, it) })

    fun getLatestPatrolData(token: String, liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>) =
        launch({ fetchLatestPatrolData(token) }, { postLatestPatrol(liveData, it) })
}
