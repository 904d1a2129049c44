/*
 * Posts the latest patrol response to LiveData from any thread.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.RiverRecordResponse

// Only non-null responses are posted.
fun publishLatestPatrolData(
    liveData: MutableLiveData<RiverRecordResponse>,
    response: RiverRecordResponse?
) {
    // A null response leaves the last posted value in place.
    if (response != null) {
        liveData.postValue(response)
    }
}
