/*
 * Last step of the update: the returned record goes unchanged into the given LiveData, and
 * InfoReportVM passes the same recordSaveData for inserts and updates.
 */
package com.zenlemex.xcapp.module.inforeport

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.RiverRecordResponse

suspend fun InfoReportRepo.publishUpdatedRiverRecord(
    riverRecordBean: RiverRecordResponse.RiverRecordBean,
    liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>
) {
    // Publishes the updated record; postValue works from background threads.
    liveData.postValue(riverRecordBean)
}
