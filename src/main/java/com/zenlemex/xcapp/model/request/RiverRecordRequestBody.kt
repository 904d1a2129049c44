package com.zenlemex.xcapp.model.request

/** A new patrol record: what is patrolled, how, where, with whom, and its files. */
class RiverRecordRequestBody(
    val subCode: String?,
    val subType: String?,
    val patrolObject: String? = null,
    val patrolMode: String? = null,
    val patrolAddr: String? = null,
    val majorEntourage: String? = null,
    val patrolRmks: String? = null,
    val files: List<Any>? = null,
    val remarks: String? = null
)
