/*
 * Posts the TokenInfo from a phone login to the given LiveData.
 */
package com.zenlemex.xcapp.module.login.phone

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.TokenInfo

fun phoneLoginPost(loginLiveData: MutableLiveData<TokenInfo>, info: TokenInfo) {
    loginLiveData.postValue(info)
}
