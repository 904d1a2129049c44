package com.zenlemex.xcapp.model

/**
 * A patrol record of the server.
 */
class RiverRecordResponse {
    class RiverRecordBean
}
