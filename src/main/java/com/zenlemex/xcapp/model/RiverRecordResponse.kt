package com.zenlemex.xcapp.model

/**
 * A patrol record of the server.
 */
class RiverRecordResponse(val data: RiverRecordBean?, val status: String?, val msg: String?) {
    /** patrolStatus: "1" patrolling, "2" finished, "3" paused; patrolDuration "HH:mm:ss" of patrol time. */
    class RiverRecordBean(
        var id: String? = null,
        var patrolStatus: String? = null,
        var matterSum: String? = null,
        var matterDownSum: String? = null,
        var beginTime: String? = null,
        var endTime: String? = null,
        var patrolDuration: String? = null,
        var patrolMileage: String? = null,
        var subType: String? = null,
        var subCode: String? = null,
        var subName: String? = null,
        var patrolMode: String? = null,
        var patrolAddr: String? = null,
        var remarks: String? = null,
        var majorEntourage: String? = null
    )
}
