/*
 * Posts the compressed file list to the live data for delivery on the main thread.
 */
package com.zenlemex.xcapp.module.patrol.chaos

import androidx.lifecycle.MutableLiveData
import java.io.File

suspend fun publishCompressedVideos(
    targetFileList: List<File>,
    videoCompressPathData: MutableLiveData<List<File>>
) = videoCompressPathData.postValue(targetFileList)
