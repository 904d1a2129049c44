package com.zenlemex.xcapp.model.request

/** Asks for the files of record [id]. */
data class FileListRequestBody(val id: String)
