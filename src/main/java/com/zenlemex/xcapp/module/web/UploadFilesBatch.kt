/*
 * Uploads files one request at a time in list order and posts an n/total progress string before
 * each. Every FILE_INFO entry from the replies is gathered into one list. One part map, holding
 * the file and a fixed projectName field, is reused for each request.
 */
package com.zenlemex.xcapp.module.web

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.UpFilesResponse.UpFilesBean
import app.network.Base64Decoder
import app.network.ApiService
import app.network.RetrofitManager
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

/**
 * 上传文件
 */

suspend fun uploadFilesBatch(
    fileBeanList: List<String>,
    upProcessData: MutableLiveData<String>,
    token: String
): List<UpFilesBean> {
    val uploadResultList = mutableListOf<UpFilesBean>()
    val map: MutableMap<String, RequestBody> = LinkedHashMap()
    var uploadCount = 0
    fileBeanList.forEach {
        val file = File(it)
        // Progress is posted before the upload starts, so the first file shows 1/total.
        upProcessData.postValue("${++uploadCount}/${fileBeanList.count()}")
        // The map is shared across iterations, so clearing it drops the previous file's part.
        map.clear()
        // The content type follows a case-sensitive extension check: .jpg, .aac and .mp4 get their
        // own types, and any other name falls back to multipart/form-data.
        var fileType =
            if (file.name.endsWith(".jpg")) "image/jpeg" else "multipart/form-data"
        if (file.name.endsWith(".aac")) fileType = "audio/x-aac"
        if (file.name.endsWith(".mp4")) fileType = "video/mp4"
        val requestBody = RequestBody.create(MediaType.parse(fileType), file)
        // The key embeds the filename inside the part name so that the part header carries the
        // file's name.
        map["file\"; filename=\"${file.name}"] = requestBody
        val rb = RequestBody.create(MediaType.parse("text/plain"), "hbhzz")
        map["projectName"] = rb
        val uploadFileResult = RetrofitManager.getService(ApiService::class.java).uploadFiles(
            "Bearer $token",
            map
        )
        uploadFileResult.FILE_INFO.forEach { fileBean ->
            if (!fileBean.FILE_PATH.startsWith("http")) {
                //对象不是网络路径，进行解密Base64
                fileBean.FILE_PATH = String(Base64Decoder.decode(fileBean.FILE_PATH), Charsets.UTF_8)
            }
        }
        // Entries are added after decoding, so callers get readable paths.
        uploadResultList.addAll(uploadFileResult.FILE_INFO)
    }
    return uploadResultList
}
