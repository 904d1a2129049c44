/*
 * Reports a finished MD5 check with a fixed toast, then hands the model to the LiveData; the toast
 * shows even when nothing observes.
 */
package com.zenlemex.xcapp.module.inforeport

import androidx.lifecycle.MutableLiveData
import app.common.AppContext
import com.zenlemex.xcapp.model.MD5Model

suspend fun InfoReportRepo.publishMd5AppearCount(
    md5bean: MD5Model,
    liveData: MutableLiveData<MD5Model>,
) {
    // Shows a toast on every call, then posts the result.
    AppContext.showToast("成功")
    liveData.postValue(md5bean)
}
