/*
 * Final step of sendYzm: tells observers of yzmData that a code was requested.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import androidx.lifecycle.MutableLiveData

internal suspend fun RetrievePwdRepo.sendYzmPost(yzmData: MutableLiveData<Int>,
                                         response: String) {
    // Always posts 1 whatever the response holds; observers never see it.
    yzmData.postValue(1)
}
