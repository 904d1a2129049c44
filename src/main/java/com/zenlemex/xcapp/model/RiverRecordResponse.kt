package com.zenlemex.xcapp.model

/**
 * A patrol record of the server.
 */
class RiverRecordResponse {
    class RiverRecordBean(
        var subType: String? = null,
        var subCode: String? = null,
        var subName: String? = null,
        var patrolMode: String? = null,
        var patrolAddr: String? = null,
        var remarks: String? = null,
        var majorEntourage: String? = null
    )
}
