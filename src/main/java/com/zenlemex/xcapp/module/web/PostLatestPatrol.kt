/*
 * Posts the inner patrol record only when both the response and its data are non-null. Otherwise
 * observers receive nothing.
 */
package com.zenlemex.xcapp.module.web

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.RiverRecordResponse

fun postLatestPatrol(
    liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>,
    response: RiverRecordResponse?
) {
    response?.data?.let {
        liveData.postValue(it)
    }
}
