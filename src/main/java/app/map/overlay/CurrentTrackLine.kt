/*
 * Draws the track being recorded on the map. refreshPath reads TrackManager's points and converts
 * them with toMapLatLng. It keeps gpsPoints either re-smoothed with RouteSmoother or extended with
 * only the new raw points. It places a start marker at the first point once, then spreads
 * gpsPoints over red TrackSegment polylines of up to 500 points, with adjacent segments sharing
 * one point.
 */
package app.map.overlay

import android.graphics.Color
import app.route.RouteSmoother
import app.map.listener.MarkerClicker
import app.map.marker.BaseMarker
import app.map.marker.TrackSegment
import app.map.model.MarkerIcon
import com.zenlemex.base_library.util.LogUtil
import com.amap.api.maps.model.LatLng
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.location.TrackManager
import com.zenlemex.xcapp.map.base.BaseMapView
import app.common.AppContext.dpToPx
import app.common.AppContext.toMapLatLng
import java.util.LinkedList

class CurrentTrackLine {
    class StartMarker(lng: LatLng?, markerIconInfo: MarkerIcon) : BaseMarker(lng, markerIconInfo, 60, 0.5f, 1.0f) {
        override fun getClickListener(): MarkerClicker? {
            LogUtil.log("我的位置--->")
            return null
        }
    }

    val parts: MutableList<TrackSegment> = LinkedList()
    var gpsPoints: MutableList<LatLng> = mutableListOf()
    private val pathSmoothUtil = RouteSmoother()
    var mapView: BaseMapView? = null
    var lastSmoothSize: Int = 0
    var lastGpsSize: Int = 0

    var startMarker: BaseMarker? = null


    //刷新路径
    @Synchronized
    fun refreshPath() {
        val mv = mapView ?: return
        if (!mv.isReady || mv.isDestroyed) return
        val allPoints = TrackManager.getInstance().trackPoints.toList()
        val gcjPoints = allPoints.map { toMapLatLng(LatLng(it.latitude, it.longitude, false))!! }

        // Re-smooths the whole list once more than 20 points have arrived since the last
        // smoothing; with the last smoothing at 100, 121 points trigger it while 120 only append.
        if (20 < gcjPoints.size - lastSmoothSize) {
            gpsPoints = pathSmoothUtil.smoothPath(gcjPoints)
            lastSmoothSize = gcjPoints.size
            lastGpsSize = gcjPoints.size
        } else if (lastGpsSize < gcjPoints.size) {
            gpsPoints.addAll(gcjPoints.subList(lastGpsSize, gcjPoints.size))
            lastGpsSize = gcjPoints.size
        } else {
            // No new points arrived, so nothing is redrawn.
            return
        }

        if (gpsPoints.isNotEmpty()) {
            //添加第一个点标记
            startMarker ?: StartMarker(gpsPoints[0], MarkerIcon(R.mipmap.icon_start, dpToPx(40.0f), 0)).apply {
                startMarker = this
                addToMap(mv)
            }

            // 每段折线最多500个点
            val fullPartCount = gpsPoints.size / 500
            // This is ceiling division: 1001 points give 2 full parts plus 1, so 3 segments.
            val partCount = fullPartCount + if (gpsPoints.size % 500 > 0) 1 else 0

            while (parts.size < partCount) {//部分数量
                val newPart = TrackSegment(Color.RED, dpToPx(4.0f), 41).apply {
                    mapView = mv
                    if (this.polyline == null) {
                        polyline = mv.aMap.addPolyline(polylineOptions)
                    }
                }
                parts.add(newPart)
            }

            var i = -1
            for (part in parts) {
                i += 1
                val partPoints = part.points
                // Only segments that are not yet full are rewritten; a later segment is full at
                // 501 points because it also holds the previous segment's last point.
                if (partPoints == null || partPoints.size < 500 || i > 0 && partPoints.size < 500 + 1) {
                    // 相邻段共用一个点，使折线连续
                    var start = i * 500 - 1
                    if (start < 0) {
                        start = 0
                    }
                    var end = (i + 1) * 500 - 1
                    if (end >= gpsPoints.size) {
                        end = gpsPoints.size - 1
                    }
                    // A single point cannot form a line, so the segment keeps its old points until
                    // its range covers at least two.
                    if (end > start) {
                        parts[i].points = gpsPoints.filterIndexed { index, _ -> index in start..end }
                    }
                }
            }
        }
    }
}
