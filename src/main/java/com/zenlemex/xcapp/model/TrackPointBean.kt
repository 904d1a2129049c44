/*
 * A stored GPS fix of a track, built straight from an Android Location.
 */
package com.zenlemex.xcapp.model

import android.location.Location
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One location fix of a track, a row of table "trackpoint"; isUploaded turns true once the server
 * has it.
 */
@Entity(tableName = "trackpoint")
data class TrackPointBean(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var taskId: String,
    var accuracy: Float,
    var altitude: Double,
    var isUploaded: Boolean,
    var latitude: Double,
    var longitude: Double,
    var speed: Float,
    var time: Long
) {
    @Ignore
    constructor(taskId: String, location: Location) : this(
        0, taskId, location.accuracy, location.altitude, false,
        location.latitude, location.longitude, location.speed, location.time
    )
}
