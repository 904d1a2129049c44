/*
 * Uploads local files one after another as multipart requests, posts a progress text after each
 * one, and returns every file entry the server reports. For each path it picks a content type from
 * the suffix and sends the file with a fixed projectName part. It then decodes any FILE_PATH value
 * that is not a URL and appends the entries to the result.
 */
package com.zenlemex.xcapp.module.inforeport

import androidx.lifecycle.MutableLiveData
import com.zenlemex.xcapp.model.UpFilesResponse
import app.network.Base64Decoder
import app.network.ApiService
import app.network.RetrofitManager
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

suspend fun InfoReportRepo.uploadFiles(
    fileBeanList: List<String>,
    token: String,
    upProcessData: MutableLiveData<String>
): List<UpFilesResponse.UpFilesBean> {
    // Collects the entries of every upload, in the same order as the paths.
    val uploadedFiles = mutableListOf<UpFilesResponse.UpFilesBean>()
    val maps = mutableMapOf<String, RequestBody>()
    val total = fileBeanList.size
    // Counts the uploads finished so far; this count drives the progress text.
    var current = 0

    // Files go up one at a time; an exception ends the loop and drops earlier results.
    fileBeanList.forEach { it ->
        val file = File(it)
        // The map is reused, so each request carries only this file.
        maps.clear()
        // Suffix checks are case-sensitive: "a.JPG" falls through to multipart/form-data.
        val contentType = when {
            // A file named "photo.jpeg" matches none of these suffixes and is sent as
            // multipart/form-data.
            file.name.endsWith(".jpg") -> "image/jpeg"
            file.name.endsWith(".aac") -> "audio/x-aac"
            file.name.endsWith(".mp4") -> "video/mp4"
            else -> "multipart/form-data"
        }
        val requestFile = RequestBody.create(MediaType.parse(contentType), file)
        // The quotes in the key add a filename attribute to the part's name.
        maps["file\"; filename=\"${file.name}"] = requestFile
        val requestProjectName = RequestBody.create(MediaType.parse("text/plain"), "hbhzz")
        maps["projectName"] = requestProjectName
        val upFilesResponse = RetrofitManager.getService(ApiService::class.java)
            .upFiles("Bearer $token", maps)
        // Paths not starting with "http" come back Base64 encoded
        upFilesResponse.FILE_INFO.forEach {
            if (!it.FILE_PATH.startsWith("http")) {
                // Kotlin's String(ByteArray) reads the decoded bytes as UTF-8.
                it.FILE_PATH = String(Base64Decoder.decode(it.FILE_PATH))
            }
        }
        // After the second of five files this posts "2/5".
        current++
        upProcessData.postValue("${current}/${total}")
        // One upload can return several entries; all are kept.
        uploadedFiles.addAll(upFilesResponse.FILE_INFO)
    }

    // An empty path list returns an empty list and posts no progress.
    return uploadedFiles
}
