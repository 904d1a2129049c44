/*
 * Converts each source video into a sibling file named with a "press_" prefix, hands a listener
 * the live data, list size and index for progress reporting, and returns the output files in
 * source order. If any conversion returns false, no list is returned and an ApiException with code
 * -101 is thrown instead.
 */
package com.zenlemex.xcapp.module.patrol.chaos

import androidx.lifecycle.MutableLiveData
import app.patrol.chaos.FourDisordersRepo
import app.patrol.chaos.VideoCompressListener
import com.zenlemex.base_library.http.ApiException
import com.vincent.videocompressor.VideoController
import java.io.File

suspend fun compressVideos(
    videoSrcPathList: List<String>,
    repo: FourDisordersRepo,
    videoCompressProcessData: MutableLiveData<Int>
): List<File> {
    var retCode = true

    val maxProgress = videoSrcPathList.size
    val targetFileList = mutableListOf<File>()

    videoSrcPathList.forEachIndexed { index, src ->
        val srcFile = File(src)
        // For /a/b.mp4, des is /a/press_b.mp4.
        val des = srcFile.parentFile.absolutePath + File.separator + "press_" + srcFile.name

        // once one compression fails, the remaining videos are skipped
        if (retCode) retCode = VideoController.getInstance().convertVideo(
            src, des, 2,
            VideoCompressListener(videoCompressProcessData, maxProgress, index)
        )

        if (retCode)
            targetFileList.add(File(des))
    }

    if (!retCode) throw ApiException("压缩失败", -101)

    return targetFileList
}
