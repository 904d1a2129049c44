package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.RiverRecordResponse

/**
 * Posts the inserted river record to the given LiveData.
 */
internal fun publishRiverRecord(
    listData: MutableLiveData<RiverRecordResponse.RiverRecordBean>,
    newList: RiverRecordResponse.RiverRecordBean
) {
    // Observers receive the bean on the main thread, after this call returns.
    listData.postValue(newList)
}
