package com.zenlemex.jsbridge

/**
 * 拍照、录音功能
 */
interface MediaJsBridge {

    /**
     * 打开系统相机
     */
    fun openCamera(index: String = "0")

    /**
     * 拍照
     */
    fun takePhoto(index: String = "0")

    /**
     * 录视频
     */
    fun takeVideo(index: String = "0")

    /**
     * 开始录音
     */
    fun startAudio(index: String = "0")

    /**
     * 停止录音
     */
    fun stopAudio(): String

    /**
     * 取消录音
     */
    fun cancelAudio()
}
