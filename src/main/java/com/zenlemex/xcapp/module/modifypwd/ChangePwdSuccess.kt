/*
 * Signals a successful password change by posting the value 1 to LiveData.
 */
package com.zenlemex.xcapp.module.modifypwd

import androidx.lifecycle.MutableLiveData

fun changePwdSuccess(changePwdData: MutableLiveData<Int>) {
    changePwdData.postValue(1)
}
