/*
 * Delivers the ApiException into a LiveData kept apart from the repository's common error channel,
 * so upload failures can be handled on their own.
 */
package com.zenlemex.xcapp.module.inforeport

import androidx.lifecycle.MutableLiveData
import com.zenlemex.base_library.http.ApiException

/**
 * Reports an upload failure to observers rather than throwing.
 */
suspend fun InfoReportRepo.publishUploadError(
    errorInfo: ApiException,
    uploadFilesErrorData: MutableLiveData<ApiException>,
) {
    uploadFilesErrorData.postValue(errorInfo)
}
