/*
 * Hands a possibly null matter list to LiveData, so observers must handle null when the request
 * returned no data.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.DealtWithListModel
import com.zenlemex.xcapp.model.HzzQSlMatterList

fun postDealtWithList(liveData: MutableLiveData<HzzQSlMatterList<DealtWithListModel>>, it: HzzQSlMatterList<DealtWithListModel>?){
    liveData.postValue(it)
}
