/*
 * Hands a continued river record bean to LiveData through postValue, which can be called from any
 * thread.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.RiverRecordResponse

fun postContinueRiverRecord(liveData: MutableLiveData<RiverRecordResponse.RiverRecordBean>, it: RiverRecordResponse.RiverRecordBean){
    liveData.postValue(it)
}
