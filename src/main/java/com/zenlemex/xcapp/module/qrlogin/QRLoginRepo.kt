/*
 * Sends the scanned code's login confirmation on the base repository's coroutine scope and reports
 * success through a Boolean LiveData.
 */
package com.zenlemex.xcapp.module.qrlogin

import androidx.lifecycle.MutableLiveData
import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.request.QrLoginRequestBody
import kotlinx.coroutines.CoroutineScope

class QRLoginRepo(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(coroutineScope, errorLiveData) {

    /** Confirms the web login of the scanned code at its address; true reaches [qrLiveData]. */
    fun qrLogin(token: String, url: String, body: QrLoginRequestBody, qrLiveData: MutableLiveData<Boolean>) {
        launch({
            // The token is prefixed with the Bearer scheme. The call is made against the address
            // passed in as url, and the value returned by data() is not used.
            RetrofitManager.getService(ApiService::class.java).qrLogin("Bearer $token", body, url).data()
        }, {
            // postValue works from any thread. qrLiveData only ever receives true, and this method
            // never posts false.
            qrLiveData.postValue(true)
        })
    }
}
