/*
 * Final step of checkYzm: hands the server's verdict on the code to whatever observes
 * checkYzmData.
 */
package com.zenlemex.xcapp.module.login.retrievepwd

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.CheckYzmBean

internal suspend fun RetrievePwdRepo.checkYzmPost(checkYzmData: MutableLiveData<CheckYzmBean>,
                                               bean: CheckYzmBean?) {
    // postValue works from any thread; a null bean is posted as well.
    checkYzmData.postValue(bean)
}
