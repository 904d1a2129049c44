package com.zenlemex.xcapp.model.request

import com.zenlemex.xcapp.model.UpFilesToDbBean

/** Changes of patrol record [pkRid]. */
data class UpdateRiverRecordRequestBody(
    val pkRid: String,
    val patrolMode: String,
    val patrolAddr: String,
    val majorEntourage: String,
    val patrolRmks: String,
    val files: List<UpFilesToDbBean>
)
