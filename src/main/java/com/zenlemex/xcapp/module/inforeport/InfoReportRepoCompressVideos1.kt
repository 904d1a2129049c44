package com.zenlemex.xcapp.module.inforeport

import androidx.lifecycle.MutableLiveData
import app.video.VideoCompressProgress
import com.zenlemex.base_library.http.ApiException
import com.vincent.videocompressor.VideoController
import java.io.File

suspend fun InfoReportRepo.compressVideos(
    videoSrcPathList: List<String>,
    videoCompressProcessData: MutableLiveData<Int>,
): List<File> {
    val total = videoSrcPathList.size
    var compressStatus = true
    val videoDestPathList = mutableListOf<File>()
    // With no source paths the loop does nothing and an empty list is returned.
    videoSrcPathList.forEachIndexed { i, it ->
        val srcFile = File(it)
        // For example /a/b.mp4 becomes /a/press_b.mp4, beside the source.
        val videoDestFile = srcFile.parentFile.absolutePath + File.separator + "press_" + srcFile.name
        // Once one video fails, the remaining ones are not compressed
        compressStatus =
            compressStatus && VideoController.getInstance().convertVideo(
                it, videoDestFile, 2,
                VideoCompressProgress(videoCompressProcessData, total, i)
            )

        if (compressStatus) {
            videoDestPathList.add(File(videoDestFile))
        }
    }
    if (compressStatus) {
        return videoDestPathList
    } else {
        // Any failure discards the collected files; callers get code -101.
        throw ApiException("压缩失败",-101)
    }

}
