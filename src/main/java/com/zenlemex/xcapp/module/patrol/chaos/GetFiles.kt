/*
 * Requests a file list from the RetrofitManager API service with the token prefixed by "Bearer ",
 * and returns the list from the response's data, which may be null.
 */
package com.zenlemex.xcapp.module.patrol.chaos

import app.network.ApiService
import app.network.RetrofitManager
import com.zenlemex.xcapp.model.request.FileListRequestBody
import com.zenlemex.xcapp.model.UpFilesToDbBean

suspend fun getFiles(
    accessToken: String,
    fileListBody: FileListRequestBody
): List<UpFilesToDbBean>? {
    val service = RetrofitManager.getService(ApiService::class.java)
    val resp = service.getFiles(
        "Bearer $accessToken",
        fileListBody
    )
    val searchBeans = resp.data()
    return searchBeans.list
}
