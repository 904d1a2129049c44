/*
 * Hands the WrPdoB list wrapper, null included, to LiveData through postValue, which works off the
 * main thread and delivers only the latest pending value.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.HzzQSlMatterList
import com.zenlemex.xcapp.model.WrPdoBListModel

/**
 * WrPdoB 列表
 */
internal fun publishWrPdoBList(
    listData: MutableLiveData<HzzQSlMatterList<WrPdoBListModel>?>,
    newList: HzzQSlMatterList<WrPdoBListModel>?
) {
    listData.postValue(newList)
}
