/*
 * Runs the two login calls through BaseRepository.launch, each with a request block and a handler
 * that posts into the LiveData the caller passes.
 */
package com.zenlemex.xcapp.module.login

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.base.BaseRepository
import com.zenlemex.base_library.http.ApiException
import com.zenlemex.xcapp.model.TokenInfo
import com.zenlemex.xcapp.model.UserBean
import kotlinx.coroutines.CoroutineScope

/** Password login: the token, then the token's user. */
class LoginRepo(scope: CoroutineScope, private val errorLiveData: MutableLiveData<ApiException>) :
    BaseRepository(scope, errorLiveData) {

    fun login(username: String, password: String, tokenLiveData: MutableLiveData<TokenInfo>) =
        launch({ requestToken(username, password) }, { onLoginSuccess(tokenLiveData, it) }, {
            // The error also reaches errorLiveData, which enables the login button again.
            errorLiveData.postValue(it)
            onLoginError(it)
        })

    /**
     * Takes the token a login produced; unlike login, no error block is passed here.
     */
    fun queryUserByToken(token: String, userLiveData: MutableLiveData<UserBean>) =
        launch({ queryUser(token) }, { onUserQueried(userLiveData, it) })
}
