/*
 * Wraps one AMap marker. The constructor builds MarkerOptions with icon, position, z-index and
 * anchor. addToMap creates the Marker on a BaseMapView and, when the subclass supplies a clicker,
 * stores it in the view's markers map under the marker id. Setting gpsPoint converts it with
 * toMapLatLng and moves both the options and any live marker. removeFromMap drops the clicker
 * entry and the marker and clears both references.
 */
package app.map.marker

import app.map.listener.MarkerClicker
import app.map.model.MarkerIcon
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.zenlemex.xcapp.map.base.BaseMapView
import app.common.AppContext.toMapLatLng

abstract class BaseMarker constructor(location: LatLng?, markerIconInfo: MarkerIcon?, zIndexMarker: Int, anchorX: Float, anchorY: Float) {
    var marker: Marker? = null
    protected var mapView: BaseMapView? = null
    var gpsPoint: LatLng? = null
        set(value) {
            // The comparison is against the old value, so assigning an equal point skips both
            // position updates.
            if (field != value) {
                options.position(toMapLatLng(value))
                marker?.position = toMapLatLng(value)
            }
            field = value
        }

    abstract fun getClickListener(): MarkerClicker?

    val options: MarkerOptions = MarkerOptions()

    init {
        gpsPoint = location
        options.apply {
            // markerIconInfo must be non-null here, or the !! throws during construction.
            icon(BitmapDescriptorFactory.fromResource(markerIconInfo!!.resId))//MARKER各自的ICON
            position(toMapLatLng(gpsPoint))
            zIndex(zIndexMarker.toFloat())
            anchor(anchorX, anchorY)// 设置Marker覆盖物的锚点比例
        }
    }

    /**
     * The click handler is registered by marker id only when getClickListener returns one and
     * addMarker returned a marker.
     */
    open fun addToMap(baseMapView: BaseMapView) {
        mapView = baseMapView
        marker = baseMapView.addMarker(options)
//        点击事件
        getClickListener()?.let { clicker ->
            marker?.apply {
//                   添加到marker地图里面
                mapView!!.markers!![this.id] = clicker
            }
        }
    }

    open fun removeFromMap() {
        marker?.apply {
            mapView!!.markers!!.remove(this.id)
            remove()
            marker = null
        }
        mapView = null
    }
}
