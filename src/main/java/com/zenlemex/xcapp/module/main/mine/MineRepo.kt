/*
 * Fetches the user for a login token through the API service. On success it saves that user, then
 * posts it to the caller's live data.
 */
package com.zenlemex.xcapp.module.main.mine

import androidx.lifecycle.MutableLiveData

import app.network.AddressConfig
import app.network.ApiService
import app.network.RetrofitManager

import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.UserBean
import kotlinx.coroutines.CoroutineScope

class MineRepo(coroutineScope: CoroutineScope, errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(coroutineScope, errorLiveData) {

    /** Loads the user for the token, saves it and posts it to the live data. */
    fun queryUserByToken(token: String, userLiveData: MutableLiveData<UserBean>) {
        // The first block sends the token with a Bearer prefix; its response's data field is
        // passed as it to the second block.
        launch({
            RetrofitManager.getService(ApiService::class.java)
                .getUserByToken("Bearer $token")
                .data
        }, {
            // The user is saved before it is posted.
            AddressConfig.saveUser(it)
            userLiveData.postValue(it)
        })
    }
}
