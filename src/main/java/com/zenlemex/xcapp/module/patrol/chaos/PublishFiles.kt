/*
 * Posts the fetched file list, which may be null, to the given live data.
 */
package com.zenlemex.xcapp.module.patrol.chaos

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.UpFilesToDbBean

suspend fun publishFiles(
    files: List<UpFilesToDbBean>?,
    livedata: MutableLiveData<List<UpFilesToDbBean>>
) = livedata.postValue(files)
