/*
 * Sends the fragment's imageFileList, serialized to JSON by Gson, as the argument of the page's
 * uploaded-files JavaScript callback.
 */
package com.zenlemex.xcapp.module.web

import com.zenlemex.jsbridge.JsBridgeConstants
import com.google.gson.Gson

/**
 * 将上传成功的文件列表回传给页面
 */
class UploadedFilesCallback(private val fragment: WebFragment) : () -> Unit {

    override fun invoke() {
        fragment.javaCallJS(JsBridgeConstants.ON_UPLOADED_FILES_CALLBACK, Gson().toJson(fragment.imageFileList))
    }
}
