/*
 * Passes 0.5f, 0.5f and the given z-index to BaseMarker and returns null from getClickListener.
 */
package app.map.overlay

import app.map.model.MarkerIcon
import app.map.listener.MarkerClicker
import app.map.marker.BaseMarker
import com.amap.api.maps.model.LatLng

class LocationMarkerItem(point: LatLng, icon: MarkerIcon, zIndex: Int) : BaseMarker(point, icon, zIndex, 0.5f, 0.5f) {

    override fun getClickListener(): MarkerClicker? {
        return null
    }
}
