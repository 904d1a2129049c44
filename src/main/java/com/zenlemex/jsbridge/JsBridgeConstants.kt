/*
 * Holds the JavaScript function paths on window objects that native code calls back into, grouped
 * under the FileJsBridge, XcrwJsBridge and MediaJsBridge objects, so each web handler is named by
 * one shared string.
 */
package com.zenlemex.jsbridge

object JsBridgeConstants {
    // 拍摄或选择（选择拍照或视频拍照或相册选照片）
    const val ON_SELECTED_PICTURES_CALLBACK = "window.FileJsBridge.onSelectedPicturesCallBack"

    // 选择文件
    const val ON_SELECTED_FILES_CALLBACK = "window.FileJsBridge.onSelectedFilesCallBack"

    // 上传文件
    const val ON_UPLOADED_FILES_CALLBACK = "window.FileJsBridge.onUploadedFilesCallBack"

    // 获取经纬度
    const val ON_LATLNG_CALLBACK = "window.XcrwJsBridge.onLatLngCallBack"

    // 打开拍照
    const val ON_CAMERA_CALLBACK = "window.MediaJsBridge.onCameraCallBack"
}
