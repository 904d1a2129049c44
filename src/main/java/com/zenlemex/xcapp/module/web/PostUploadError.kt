/*
 * Posts an upload error to its LiveData via postValue, so any thread may call it.
 */
package com.zenlemex.xcapp.module.web

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.http.ApiException

fun postUploadError(uploadFilesErrorData: MutableLiveData<ApiException>, e: ApiException) {
    uploadFilesErrorData.postValue(e)
}
