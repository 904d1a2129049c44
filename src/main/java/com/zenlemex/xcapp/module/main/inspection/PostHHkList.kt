/*
 * Hands a ReaLksRerBean list to LiveData through postValue, which can be called from any thread.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.ReaLksRerBean

fun postHHkList(liveData: MutableLiveData<List<ReaLksRerBean>>, it: List<ReaLksRerBean>){
    liveData.postValue(it)
}
