/*
 * Compresses a list of videos one after another and writes each result next to its source file. It
 * returns the compressed files in input order. Progress goes to the shared LiveData through a
 * listener built for each video. Any failure ends in an ApiException rather than a partial list.
 */
package com.zenlemex.xcapp.module.web

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.web.client.CompressProgressListener
import com.zenlemex.base_library.http.ApiException
import com.vincent.videocompressor.VideoController
import java.io.File

suspend fun compressVideoTask(
    videoSrcPathList: List<String>,
    videoCompressProcessData: MutableLiveData<Int>
): List<File> {
    val videoDestinationPathList = mutableListOf<File>()
    val totalTask = videoSrcPathList.size
    var loopCount = 0
    // Once one video fails, the remaining ones are skipped
    var isSuccess = true
    videoSrcPathList.forEach {
        val srcVideoFile = File(it)
        // The output goes in the source's folder with a press_ prefix, so /a/v.mp4 becomes
        // /a/press_v.mp4.
        val destinationVideoPath =
            srcVideoFile.parentFile.absolutePath + File.separator + "press_" + srcVideoFile.name
        // After a failure, later videos are neither compressed nor collected.
        if (isSuccess) {
            isSuccess = compressVideo(
                it,
                destinationVideoPath,
                videoCompressProcessData,
                totalTask,
                loopCount
            )
        }
        // loopCount is the zero-based index of the next video. It is handed to the listener along
        // with totalTask.
        loopCount++
        if (isSuccess) {
            videoDestinationPathList.add(File(destinationVideoPath))
        }
    }
    // A failure throws away the collected list and raises code -101.
    if (!isSuccess) {
        Log.e("hello", "compressVideo: 压缩失败")
        throw ApiException("压缩失败", -101)
    }
    return videoDestinationPathList
}

/**
 * 压缩视频
 */
private fun compressVideo(
    srcVideoPath: String,
    destinationPath: String,
    videoCompressProcessData: MutableLiveData<Int>,
    totalTask: Int,
    loopCount: Int
): Boolean {
    return VideoController.getInstance().convertVideo(
        srcVideoPath,
        destinationPath,
        2,
        CompressProgressListener(videoCompressProcessData, totalTask, loopCount)
    )
}
