/*
 * Fetches the file list of a record from the server.
 */
package com.zenlemex.xcapp.module.inforeport

import com.zenlemex.xcapp.model.UpFilesToDbBean
import com.zenlemex.xcapp.model.request.FileListRequestBody
import app.network.ApiService
import app.network.RetrofitManager

/**
 * Suspends while the call runs; the id in the body picks the record.
 */
suspend fun InfoReportRepo.getFiles(
    token: String,
    body: FileListRequestBody
): List<UpFilesToDbBean> {
    // Prefixes the token with Bearer and returns only the converted list.
    return RetrofitManager
        .getService(ApiService::class.java)
        .getFiles("Bearer $token", body).dataConvert().list
}
