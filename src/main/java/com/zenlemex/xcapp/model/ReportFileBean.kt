package com.zenlemex.xcapp.model

/** A file shown as an evidence tile; [isUploaded] is true for files already stored on the server. */
data class ReportFileBean(val filePath: String, val fileType: Int, val isUploaded: Boolean)
