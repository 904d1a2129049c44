/*
 * Stores the user in AddressConfig first, then posts it, so the saved state exists before
 * observers are notified.
 */
package com.zenlemex.xcapp.module.login.phone

import androidx.lifecycle.MutableLiveData
import app.network.AddressConfig
import com.zenlemex.xcapp.model.UserBean

fun queryUserByTokenPost(userLiveData: MutableLiveData<UserBean>, bean: UserBean) {
    AddressConfig.saveUser(bean)
    userLiveData.postValue(bean)
}
