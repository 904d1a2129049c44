/*
 * polyline stays null until a caller adds the options to a map and stores the result. For that
 * reason the points setter writes both the options, for a later add, and any live polyline, then
 * asks mapView to redraw; postInvalidate may be called off the UI thread.
 */
package app.map.marker

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.zenlemex.xcapp.map.base.BaseMapView

/** One part (at most 500 points) of the track line; setting [points] redraws its polyline. */
class TrackSegment(color: Int, width: Int, zIndex: Int) {
    var mapView: BaseMapView? = null
    var polyline: Polyline? = null
    val polylineOptions: PolylineOptions = PolylineOptions().color(color).width(width.toFloat()).zIndex(zIndex.toFloat())
    /**
     * The same object as polylineOptions, not a copy.
     */
    val pathLine: PolylineOptions get() = polylineOptions
    var segmentMap: MutableMap<Int, LatLng>? = null
    var points: List<LatLng>? = null
        set(value) {
            field = value
            polylineOptions.setPoints(value ?: emptyList())
            polyline?.points = value ?: emptyList()
            mapView?.postInvalidate()
        }
}
