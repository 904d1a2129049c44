/*
 * Hands a water-quality list, null included, to LiveData through postValue, so it may be called
 * from a background thread.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.HzzWqStaCtrlListModel

/**
 * 水质
 */
internal fun publishHzzWqStaCtrlList(
    listData: MutableLiveData<List<HzzWqStaCtrlListModel>?>,
    newList: List<HzzWqStaCtrlListModel>?
) {
    listData.postValue(newList)
}
