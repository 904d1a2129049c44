/*
 * Posts the relation list to LiveData from any thread; null is forwarded.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.ReaLksRerBean

fun publishRelGmReaLksRerList(
    liveData: MutableLiveData<List<ReaLksRerBean>>,
    list: List<ReaLksRerBean>?
) {
    liveData.postValue(list)
}
