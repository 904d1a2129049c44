/*
 * Hands a finished river record bean to LiveData through postValue, which can be called off the
 * main thread.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.RiverRecordResponse

fun postFinishRiverRecord(liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>, it: RiverRecordResponse.RiverRecordBean){
    liveData.postValue(it)
}
