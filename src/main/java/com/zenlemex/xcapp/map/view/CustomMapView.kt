/*
 * Adds a recorded track and a location marker to the base map view, and notes whether the screen
 * is paused through onResume and onPause.
 */
package com.zenlemex.xcapp.map.view

import android.content.Context
import android.util.AttributeSet
import app.map.overlay.MyLocationMarker
import app.map.overlay.MyTrack
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.zenlemex.xcapp.map.base.BaseMapView

/** The inspection map: my location (marker, accuracy circle, compass) and the track being recorded. */
class CustomMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseMapView(context, attrs) {
    var isPaused = false
    var rotateDegree = 0f
    val myTrack = MyTrack(this)
    val myLocationMarker = MyLocationMarker(this)

    /** A new fix: the location marker moves there; the first one centres the map on it. */
    fun showMyLocation(latLng: LatLng) {
        // Only while the marker has no gpsPoint yet, that is on the first fix, does the camera
        // jump there at zoom 16; later fixes leave the camera where it is.
        if (myLocationMarker.gpsPoint == null) aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        myLocationMarker.refreshMarker(latLng, null)
        postInvalidate()
    }

    fun onResume() {
        isPaused = false
    }

    fun onPause() {
        isPaused = true
    }
}
