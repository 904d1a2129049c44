/*
 * Posts the uploaded file entries the server returned into upFilesData; observers receive the same
 * list object, not a copy.
 */
package com.zenlemex.xcapp.module.inforeport

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.UpFilesResponse

suspend fun InfoReportRepo.publishUploadedFiles(
    fileBeanList: List<UpFilesResponse.UpFilesBean>,
    upFilesData: MutableLiveData<List<UpFilesResponse.UpFilesBean>>
) {
    // Publishes the uploaded file entries to observers.
    upFilesData.postValue(fileBeanList)
}
