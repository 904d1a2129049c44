package com.zenlemex.xcapp.module.web

import androidx.lifecycle.MutableLiveData
import app.style.MessageUtils
import com.zenlemex.xcapp.model.MD5Model

/**
 * Every call shows the message before posting the result.
 */
fun postMd5(liveData: MutableLiveData<MD5Model>, md5Result: MD5Model) {
    MessageUtils.show("成功")
    liveData.postValue(md5Result)
}
