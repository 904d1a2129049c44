/*
 * Posts a matter list to LiveData from any thread; a null list reaches observers as null.
 */
package com.zenlemex.xcapp.module.main.inspection

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.HzzQSlMatterList
import com.zenlemex.xcapp.model.HzzQSlMatterListModel

fun publishHzzQslMatterList(
    liveData: MutableLiveData<HzzQSlMatterList<HzzQSlMatterListModel>>,
    list: HzzQSlMatterList<HzzQSlMatterListModel>?
) {
    liveData.postValue(list)
}
