/*
 * Posts the token to the LiveData, which is safe off the main thread, then shows a success toast.
 */
package com.zenlemex.xcapp.module.login

import androidx.lifecycle.MutableLiveData
import app.common.AppContext
import com.zenlemex.xcapp.model.TokenInfo

suspend fun onLoginSuccess(loginLiveData: MutableLiveData<TokenInfo>, token: TokenInfo) {
    loginLiveData.postValue(token)
    AppContext.showToast("登录成功")
}
