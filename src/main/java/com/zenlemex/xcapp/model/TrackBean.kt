package com.zenlemex.xcapp.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One recorded track, a row of table "track". trackRecordStatus is 1 while recording and 0 once
 * stopped; totalDistance is in metres.
 */
@Entity(tableName = "track")
data class TrackBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var beginTime: Long,
    var endTime: Long,
    var taskId: String,
    var totalDistance: Double,
    var trackPointNum: Int,
    var trackPointNumUploaded: Int,
    var trackRecordStatus: Int
) {
    /** A new track of the patrol task, begun now; id 0 lets the database assign one. */
    @Ignore
    constructor(taskId: String) : this(0, System.currentTimeMillis(), System.currentTimeMillis(), taskId, 0.0, 0, 0, 0)
}
