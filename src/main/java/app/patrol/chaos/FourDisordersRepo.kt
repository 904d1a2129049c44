package app.patrol.chaos

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.UpFilesToDbBean
import com.zenlemex.xcapp.model.request.FileListRequestBody
import com.zenlemex.xcapp.module.patrol.chaos.publishCompressedVideos
import com.zenlemex.xcapp.module.patrol.chaos.publishFiles
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * The stored files of a four-disorders matter and the compression of its videos, run through BaseRepository.
 */
class FourDisordersRepo(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(coroutineScope, errorLiveData) {

    /** The files stored for a record, into [liveData]. */
    fun getFiles(token: String, body: FileListRequestBody, liveData: MutableLiveData<List<UpFilesToDbBean>>) =
        launch({ com.zenlemex.xcapp.module.patrol.chaos.getFiles(token, body) }, { publishFiles(it, liveData) })

    /** Compresses the videos in order, with overall progress in percent; the compressed files into [resultData]. */
    fun compressVideos(paths: List<String>, progressData: MutableLiveData<Int>, resultData: MutableLiveData<List<File>>) =
        launch({ com.zenlemex.xcapp.module.patrol.chaos.compressVideos(paths, this, progressData) },
            { publishCompressedVideos(it, resultData) })
}
