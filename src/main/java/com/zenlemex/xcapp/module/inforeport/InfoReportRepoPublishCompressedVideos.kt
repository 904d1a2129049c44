/*
 * postValue works off the main thread; when posts come faster than the main thread runs them,
 * observers see only the last list.
 */
package com.zenlemex.xcapp.module.inforeport

import androidx.lifecycle.MutableLiveData
import java.io.File

/**
 * Publishes an already compressed file list to observers.
 */
suspend fun InfoReportRepo.publishCompressedVideos(
    videoDestPathList: List<File>,
    videoCompressPathData: MutableLiveData<List<File>>
) {
    videoCompressPathData.postValue(videoDestPathList)
}
