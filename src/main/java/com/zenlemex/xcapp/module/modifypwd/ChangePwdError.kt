/*
 * Posts a failed password change's ApiException into LiveData with postValue, callable from any
 * thread.
 */
package com.zenlemex.xcapp.module.modifypwd

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.http.ApiException

fun changePwdError(changePwdDataError: MutableLiveData<ApiException>,e: ApiException) {
    changePwdDataError.postValue(e)
}
