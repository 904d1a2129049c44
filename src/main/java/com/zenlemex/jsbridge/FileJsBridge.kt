package com.zenlemex.jsbridge

/**
 * 文件选择、上传与删除
 */
interface FileJsBridge {
    fun deleteFile(filePath: String): String
    fun selectFiles()
    fun uploadFiles(files: String)
    fun selectPictures(fileType: String, count: Int)
}
