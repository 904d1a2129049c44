/*
 * Runs two server calls through BaseRepository.launch, each given a request, a success handler and
 * a failure handler.
 */
package com.zenlemex.xcapp.module.app

import androidx.lifecycle.MutableLiveData
import app.location.UploadCallback
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.request.AppUserTokenRequestBody
import com.zenlemex.xcapp.model.request.InspUpTrackRequestBody
import kotlinx.coroutines.CoroutineScope

/**
 * The app-wide server calls: the push token and the track points.
 */
class AppRepo(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(coroutineScope, errorLiveData) {

    /**
     * On success the outcome goes to liveData; the failure handler is given only the exception.
     */
    fun updateAppUserToken(token: String, body: AppUserTokenRequestBody, liveData: MutableLiveData<Boolean>) =
        launch({ updateAppUserTokenRequest(token, body) }, { updateAppUserTokenSuccess(liveData, it) },
            { updateAppUserTokenFailure(it) })

    /**
     * Both the success handler and the failure handler get the callback, so an uploader hears the
     * result either way.
     */
    fun upTrackList(token: String, body: List<InspUpTrackRequestBody>, callback: UploadCallback<Boolean>) =
        launch({ upTrackListRequest(token, body) }, { upTrackListSuccess(callback, it) },
            { upTrackListFailure(callback, it) })
}
