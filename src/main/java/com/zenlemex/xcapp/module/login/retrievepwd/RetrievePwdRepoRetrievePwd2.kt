package com.zenlemex.xcapp.module.login.retrievepwd

import androidx.lifecycle.MutableLiveData

internal suspend fun RetrievePwdRepo.retrievePwd2(retrievePwdData: MutableLiveData<Int>,
                                         s: String) {
    // Always posts 1; the response string s is never read.
    retrievePwdData.postValue(1)
}
