/*
 * Each method launches one request with a handler that posts into the LiveData the caller passes;
 * failures go to errorData.
 */
package com.zenlemex.xcapp.module.login.phone

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.CheckYzmBean
import com.zenlemex.xcapp.model.TokenInfo
import com.zenlemex.xcapp.model.UserBean
import kotlinx.coroutines.CoroutineScope

/** Phone login: SMS code, its check, the SMS-code token and the token's user. */
class PhoneLoginRepo(scope: CoroutineScope, errorData: MutableLiveData<ApiException>) :
    BaseRepository(scope, errorData) {

    /**
     * The handler gets no request result; sendYzmPost receives only yzmData.
     */
    fun sendYzm(mobile: String, yzmData: MutableLiveData<Int>) =
        launch({ sendYzmRequest(mobile) }, { sendYzmPost(yzmData) })

    fun checkYzm(mobile: String, yzm: String, checkYzmData: MutableLiveData<CheckYzmBean>) =
        launch({ checkYzmRequest(mobile, yzm) }, { checkYzmPost(checkYzmData, it) })

    /**
     * Posts the token that the code login returns; queryUserByToken takes such a token.
     */
    fun phoneLogin(mobile: String, yzm: String, loginLiveData: MutableLiveData<TokenInfo>) =
        launch({ phoneLoginRequest(mobile, yzm) }, { phoneLoginPost(loginLiveData, it) })

    fun queryUserByToken(token: String, userLiveData: MutableLiveData<UserBean>) =
        launch({ queryUserByTokenRequest(token) }, { queryUserByTokenPost(userLiveData, it) })
}
