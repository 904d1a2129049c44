/*
 * Shows a success toast, then posts the MD5 result to observers through postValue.
 */
package com.zenlemex.xcapp.module.web

import androidx.lifecycle.MutableLiveData
import app.common.AppContext
import com.zenlemex.xcapp.model.MD5Model

fun postMd5(liveData: MutableLiveData<MD5Model>, md5Result: MD5Model) {
    AppContext.showToast("成功")
    liveData.postValue(md5Result)
}
