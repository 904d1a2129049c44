package com.zenlemex.xcapp.module.login.retrievepwd

import androidx.lifecycle.MutableLiveData

internal suspend fun RetrievePwdRepo.sendYzm2(yzmData: MutableLiveData<Int>,
                                         s: String) {
    // Always posts 1 whatever s holds; observers never see the response.
    yzmData.postValue(1)
}
