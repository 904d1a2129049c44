/*
 * Posts the CheckYzmBean, which may be null, to the given LiveData.
 */
package com.zenlemex.xcapp.module.login.phone

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.CheckYzmBean

fun checkYzmPost(checkYzmData: MutableLiveData<CheckYzmBean>, bean: CheckYzmBean?) {
    // postValue lets any thread call this, and a null bean is posted as it is.
    checkYzmData.postValue(bean)
}
