/*
 * Posts a verification list to LiveData from any thread, forwarding a null list to observers
 * unchanged.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.HzzQSlMatterList
import com.zenlemex.xcapp.model.HzzQsVerifyListModel

fun publishHzzQslVerifyList(
    liveData: MutableLiveData<HzzQSlMatterList<HzzQsVerifyListModel>>,
    list: HzzQSlMatterList<HzzQsVerifyListModel>?
) {
    liveData.postValue(list)
}
