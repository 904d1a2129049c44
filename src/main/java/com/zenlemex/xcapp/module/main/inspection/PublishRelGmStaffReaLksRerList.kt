package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.ReaLksRerBean

/**
 * Posts the RelGmStaffReaLksRer list to the given LiveData.
 */
internal fun publishRelGmStaffReaLksRerList(
    listData: MutableLiveData<List<ReaLksRerBean>>,
    newList: List<ReaLksRerBean>
) {
    // postValue may be called off the main thread; only the last of rapid posts reaches observers.
    listData.postValue(newList)
}
