/*
 * Forwards the fetched file records to the given LiveData unchanged; several quick posts may reach
 * observers as only the last one.
 */
package com.zenlemex.xcapp.module.inforeport

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.UpFilesToDbBean

suspend fun InfoReportRepo.publishFiles(
    getFilesBean: List<UpFilesToDbBean>,
    liveData: MutableLiveData<List<UpFilesToDbBean>>) {
    // Hands the fetched list to observers through postValue.
    liveData.postValue(getFilesBean)
}
