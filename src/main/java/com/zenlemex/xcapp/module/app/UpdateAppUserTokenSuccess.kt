/*
 * Posts true to the given LiveData on success and ignores the returned bean's contents.
 */
package com.zenlemex.xcapp.module.app

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.BasePlatformSuccessBean

suspend fun updateAppUserTokenSuccess(
	listData: MutableLiveData<Boolean>,
	bean: BasePlatformSuccessBean
) {
	listData.postValue(true)
}
