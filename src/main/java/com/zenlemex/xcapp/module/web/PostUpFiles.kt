/*
 * Posts the uploaded file descriptions to observers via postValue, so background threads can call
 * it.
 */
package com.zenlemex.xcapp.module.web

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.UpFilesResponse.UpFilesBean

fun postUpFiles(upFilesData: MutableLiveData<List<UpFilesBean>>, uploadFileResult: List<UpFilesBean>) {
    upFilesData.postValue(uploadFileResult)
}
