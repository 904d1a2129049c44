/*
 * Saves the queried user through AddressConfig, then posts it to the LiveData for observers.
 */
package com.zenlemex.xcapp.module.login

import androidx.lifecycle.MutableLiveData
import app.network.AddressConfig
import com.zenlemex.xcapp.model.UserBean

suspend fun onUserQueried(userLiveData: MutableLiveData<UserBean>, bean: UserBean) {
    // 保存用户信息
    AddressConfig.saveUser(bean)
    userLiveData.postValue(bean)
}
