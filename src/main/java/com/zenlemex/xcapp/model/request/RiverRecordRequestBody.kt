package com.zenlemex.xcapp.model.request

import com.zenlemex.xcapp.model.UpFilesToDbBean

/** A new patrol record. */
data class RiverRecordRequestBody(
    val subCode: String?,
    val subType: String?,
    val patrolObject: String,
    val patrolMode: String,
    val patrolAddr: String,
    val majorEntourage: String,
    val patrolRmks: String,
    val files: List<UpFilesToDbBean>,
    val remarks: String
)
