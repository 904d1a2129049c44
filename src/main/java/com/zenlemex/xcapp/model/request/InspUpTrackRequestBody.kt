/*
 * One track point for upload: its task, time text and coordinates.
 */
package com.zenlemex.xcapp.model.request

data class InspUpTrackRequestBody(
    val taskId: String,
    val time: String,
    val longitude: Double,
    val latitude: Double
)
