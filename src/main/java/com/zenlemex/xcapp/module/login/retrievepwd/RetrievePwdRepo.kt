/*
 * Three steps follow one pattern: a request extension runs, then a post extension writes into the
 * LiveData the caller passes. Failures go to errorData.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.CheckYzmBean
import kotlinx.coroutines.CoroutineScope

/** Retrieve password: SMS code, its check, then the new password for the checked user id. */
class RetrievePwdRepo(scope: CoroutineScope, errorData: MutableLiveData<ApiException>) :
    BaseRepository(scope, errorData) {

    /**
     * Unlike the phone login repository, sendYzmPost here also receives the request's result.
     */
    fun sendYzm(mobile: String, yzmData: MutableLiveData<Int>) =
        launch({ sendYzmRequest(mobile) }, { sendYzmPost(yzmData, it) })

    fun checkYzm(mobile: String, yzm: String, checkYzmData: MutableLiveData<CheckYzmBean>) =
        launch({ checkYzmRequest(mobile, yzm) }, { checkYzmPost(checkYzmData, it) })

    fun retrievePwd(id: String, password: String, retrievePwdData: MutableLiveData<Int>) =
        launch({ retrievePwdRequest(id, password) }, { retrievePwdPost(retrievePwdData, it) })
}
