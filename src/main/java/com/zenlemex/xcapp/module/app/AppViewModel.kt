/*
 * Holds app-wide observable state (signed-in user, token, river-record, upgrade, navigation-bar,
 * QR, track and home-page values) and restores the user and token from the key-value store when
 * the model is built. The init block decodes each stored JSON string into its LiveData and copies
 * the access token into AuthSession. updateAppUserToken later reads that session token and hands
 * the request to appRepo, with updatePushToken as the LiveData it receives.
 */
package com.zenlemex.xcapp.module.app

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.AuthSession
import app.network.AddressConfig
import com.zenlemex.base_library.base.BaseViewModel
import com.zenlemex.base_library.callback.livedata.UnPeekLiveData
import com.zenlemex.xcapp.model.RiverRecordResponse
import com.zenlemex.xcapp.model.TokenInfo
import com.zenlemex.xcapp.model.TrackBean
import com.zenlemex.xcapp.model.UserBean
import com.zenlemex.xcapp.model.request.AppUserTokenRequestBody
import com.google.gson.Gson

/**
 * @remark ViewModel
 */
class AppViewModel : BaseViewModel() {
        /**
         * Built lazily, so the repository is bound to this model's coroutine scope and shared
         * loadState only on first use.
         */
        val appRepo by lazy { AppRepo(viewModelScope, loadState) }
        @JvmField
        var userBean = UnPeekLiveData<UserBean>()
        @JvmField
        var tokenInfo = UnPeekLiveData<TokenInfo>()
        @JvmField
        val patrolRiverRecord = UnPeekLiveData<RiverRecordResponse.RiverRecordBean>()
        @JvmField
        val inspectingTaskReport = UnPeekLiveData<Boolean>()
        @JvmField
        val hasUpgrade = UnPeekLiveData<Boolean>()
        @JvmField
        val isShowNavBar = UnPeekLiveData<Boolean>()
        @JvmField
        val qrResult = UnPeekLiveData<String>()
        /**
         * Plain MutableLiveData, unlike most fields here, and passed to
         * appRepo.updateAppUserToken.
         */
        @JvmField
        val updatePushToken = MutableLiveData<Boolean>()
        @JvmField
        val trackLiveData = UnPeekLiveData<TrackBean>()
        @JvmField
        val isHomePage = MutableLiveData<Boolean>()


        init {
                // TextUtils.isEmpty is true for both null and "", so a missing stored user gives a
                // null value instead of a parse attempt.
                userBean.value = AddressConfig.kv.decodeString("user").run {
                        if (!TextUtils.isEmpty(this)) {
                                Gson().fromJson<UserBean>(this, UserBean::class.java)
                        } else {
                                null
                        }
                }

                tokenInfo.value = AddressConfig.kv.decodeString("token").run {
                        if (!TextUtils.isEmpty(this)) {
                                Gson().fromJson<TokenInfo>(this, TokenInfo::class.java)
                        } else {
                                null
                        }
                }
                // The navigation bar starts shown.
                isShowNavBar.value = true
                // Copies the restored token into the shared session; with no stored token the
                // session token becomes null.
                AuthSession.token = tokenInfo.value?.access_token
        }

        fun updateAppUserToken(body: AppUserTokenRequestBody) {
                // With no session token nothing is sent and updatePushToken stays unchanged.
                AuthSession.token?.let {
                        appRepo.updateAppUserToken(it, body, updatePushToken)
                }
        }
}
