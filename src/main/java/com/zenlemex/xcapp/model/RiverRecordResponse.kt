package com.zenlemex.xcapp.model

/**
 * A patrol record of the server.
 */
class RiverRecordResponse(val data: RiverRecordBean?, val status: String?, val msg: String?) {
    /** patrolStatus: "1" patrolling, "2" finished, "3" paused; patrolDuration "HH:mm:ss" of patrol time. */
    class RiverRecordBean(
        val id: String?,
        val patrolStatus: String?,
        val matterSum: String?,
        val matterDownSum: String?,
        val beginTime: String?,
        val endTime: String?,
        val patrolDuration: String?,
        val patrolMileage: String?,
        val subType: String?,
        val subCode: String?,
        val subName: String?,
        val patrolMode: String?,
        val patrolAddr: String?,
        val remarks: String?,
        val majorEntourage: String?
    )
}
