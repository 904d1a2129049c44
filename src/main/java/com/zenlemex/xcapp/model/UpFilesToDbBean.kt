package com.zenlemex.xcapp.model

/** A file stored with a record (type "0" image, "1" video, "2" audio or other file). */
data class UpFilesToDbBean(
    val name: String,
    val size: String,
    val type: String,
    val extension: String,
    val url: String,
    val fMd5Hash: String
)
