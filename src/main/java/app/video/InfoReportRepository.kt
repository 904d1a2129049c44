/*
 * Each method hands BaseRepository.launch one block that does the work through a same-named
 * top-level function from the inforeport module, and one block that publishes its result into the
 * LiveData the caller passes in. The shorter call inside each method resolves to that imported
 * function rather than back to the member, so a member overload with matching parameters would
 * shadow it. Only uploadFiles passes a third block, which forwards failures to the errorData it is
 * given.
 */
package app.video

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.MD5Model
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.UpFilesResponse
import com.zenlemex.xcapp.model.UpFilesToDbBean
import com.zenlemex.xcapp.model.request.FileListRequestBody
import com.zenlemex.xcapp.model.request.MD5Req
import com.zenlemex.xcapp.model.request.RiverRecordRequestBody
import com.zenlemex.xcapp.model.request.UpdateRiverRecordRequestBody
import com.zenlemex.xcapp.module.inforeport.compressVideos
import com.zenlemex.xcapp.module.inforeport.getFiles
import com.zenlemex.xcapp.module.inforeport.getMd5AppearCount
import com.zenlemex.xcapp.module.inforeport.insertRiverRecord
import com.zenlemex.xcapp.module.inforeport.publishCompressedVideos
import com.zenlemex.xcapp.module.inforeport.publishFiles
import com.zenlemex.xcapp.module.inforeport.publishInsertedRiverRecord
import com.zenlemex.xcapp.module.inforeport.publishMd5AppearCount
import com.zenlemex.xcapp.module.inforeport.publishUpdatedRiverRecord
import com.zenlemex.xcapp.module.inforeport.publishUploadError
import com.zenlemex.xcapp.module.inforeport.publishUploadedFiles
import com.zenlemex.xcapp.module.inforeport.updateRiverRecord
import com.zenlemex.xcapp.module.inforeport.uploadFiles
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * The info report's server calls and video compression: each runs its request piece through
 * BaseRepository and hands the answer to its LiveData (the InfoReportRepo* pieces).
 */
class InfoReportRepository(
    coroutineScope: CoroutineScope,
    errorLiveData: MutableLiveData<ApiException>
) : BaseRepository(coroutineScope, errorLiveData) {

    /**
     * The list returned for the request body is published into liveData.
     */
    fun getFiles(token: String, body: FileListRequestBody, liveData: MutableLiveData<List<UpFilesToDbBean>>) =
        launch({ getFiles(token, body) }, { publishFiles(it, liveData) })

    /**
     * The count result for the MD5 request is published into liveData as an MD5Model.
     */
    fun getMd5AppearCount(token: String, body: MD5Req, liveData: MutableLiveData<MD5Model>) =
        launch({ getMd5AppearCount(token, body) }, { publishMd5AppearCount(it, liveData) })

    /** Uploads the files one by one ("i/n" into [upProcessData]); a failure goes to [errorData]. */
    fun uploadFiles(
        token: String,
        paths: List<String>,
        upProcessData: MutableLiveData<String>,
        upFilesData: MutableLiveData<List<UpFilesResponse.UpFilesBean>>,
        errorData: MutableLiveData<ApiException>
    ) = launch({ uploadFiles(paths, token, upProcessData) }, { publishUploadedFiles(it, upFilesData) }, { publishUploadError(it, errorData) })

    /**
     * insertRiverRecord and updateRiverRecord publish the same RiverRecordBean type, so callers
     * tell the results apart only by which liveData they pass.
     */
    fun insertRiverRecord(
        token: String,
        body: RiverRecordRequestBody,
        liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>
    ) = launch({ insertRiverRecord(token, body) }, { publishInsertedRiverRecord(it, liveData) })

    fun updateRiverRecord(
        token: String,
        body: UpdateRiverRecordRequestBody,
        liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>
    ) = launch({ updateRiverRecord(token, body) }, { publishUpdatedRiverRecord(it, liveData) })

    /**
     * compressVideos receives progressData to report progress, and the finished files are
     * published to resultData.
     */
    fun compressVideos(paths: List<String>, progressData: MutableLiveData<Int>, resultData: MutableLiveData<List<File>>) =
        launch({ compressVideos(paths, progressData) }, { publishCompressedVideos(it, resultData) })
}
