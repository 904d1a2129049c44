package com.zenlemex.xcapp.model

/**
 * A patrol record of the server.
 */
class RiverRecordResponse(val data: RiverRecordBean?) {
    class RiverRecordBean(val id: String?)
}
