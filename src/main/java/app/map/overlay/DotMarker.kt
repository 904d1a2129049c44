/*
 * zIndex.toInt() drops the fraction, so 2.1f and 2.9f both become 2; the icon is built with size 0
 * and type 0.
 */
package app.map.overlay

import app.map.listener.MarkerClicker
import app.map.marker.BaseMarker
import app.map.model.MarkerIcon
import com.amap.api.maps.model.LatLng

/** A small dot at a point of interest, centred on it; its taps go to the map's marker listener. */
class DotMarker(point: LatLng, resId: Int, zIndex: Float) : BaseMarker(point, MarkerIcon(resId, 0, 0), zIndex.toInt(), 0.5f, 0.5f) {
    override fun getClickListener(): MarkerClicker? = null
}
