/*
 * Final step of retrievePwd: signals completion to retrievePwdData with a fixed value.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import androidx.lifecycle.MutableLiveData

internal suspend fun RetrievePwdRepo.retrievePwdPost(retrievePwdData: MutableLiveData<Int>,
                                         response: String) {
    // Always posts 1; the response string is never read.
    retrievePwdData.postValue(1)
}
