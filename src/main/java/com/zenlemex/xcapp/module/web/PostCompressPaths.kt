/*
 * Hands the compressed file list to observers via postValue, so callers off the main thread can
 * use it.
 */
package com.zenlemex.xcapp.module.web

import androidx.lifecycle.MutableLiveData
import java.io.File

fun postCompressPaths(
    videoCompressPathData: MutableLiveData<List<File>>,
    videoDestinationPathList: List<File>
) {
    videoCompressPathData.postValue(videoDestinationPathList)
}
