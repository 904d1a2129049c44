/*
 * Keeps the line of the track being recorded on the map in step with TrackManager's record status.
 * updateCurrentPathOverlay is the entry point: status 1 or 2 creates the CurrentTrackLine on first
 * use and refreshes it. Any other status, or no track at all, removes every polyline and the start
 * marker and drops the line, so the next recording builds a new one.
 */
package app.map.overlay

import com.amap.api.maps.model.Polyline
import com.zenlemex.xcapp.location.TrackManager
import com.zenlemex.xcapp.map.view.CustomMapView
import java.util.LinkedList

class MyTrack(private val mapView: CustomMapView) {
    private var mCurrentPathLine // 正在记录的轨迹线
            : CurrentTrackLine? = null // 正在记录的轨迹

    /**
     * 显示当前轨迹
     */
    fun addCurrentPathOverlay() {
        // Does nothing unless TrackManager reports recording, even when it is called for status 1
        // or 2.
        if (TrackManager.getInstance().isRecording()) {
            if (mCurrentPathLine == null) {
                mCurrentPathLine = CurrentTrackLine()
                mCurrentPathLine!!.mapView = mapView
                mCurrentPathLine!!.refreshPath()
            }

            mCurrentPathLine!!.refreshPath()
        }
    }

    /**
     * 记录状态为1或2时刷新当前轨迹，否则删除当前轨迹
     */
    fun updateCurrentPathOverlay() {
        val currentTrack = TrackManager.getInstance().track
        val currentTrackState = currentTrack?.trackRecordStatus ?: 0
        when (currentTrackState) {
            1 -> addCurrentPathOverlay()
            2 -> addCurrentPathOverlay()
            else -> if (mCurrentPathLine != null) {
                // The map view is detached first; then each part's polyline is removed from the
                // map, and its points and texture are cleared.
                mCurrentPathLine!!.mapView = null
                for (part in mCurrentPathLine!!.parts) {
                    val polyline: Polyline? = part.polyline
                    if (polyline != null) {
                        polyline.remove()
                        part.polyline = null
                        part.pathLine.setPoints(LinkedList())
                        part.pathLine.setCustomTexture(null)
                    }
                    part.segmentMap = null
                }
                mCurrentPathLine!!.parts.clear()

                mCurrentPathLine!!.gpsPoints.clear()
                // The size counters return to 0 together with the cleared point list, so nothing
                // from the old track carries over.
                mCurrentPathLine!!.lastSmoothSize = 0
                mCurrentPathLine!!.lastGpsSize = 0

                if (mCurrentPathLine!!.startMarker != null) {
                    mCurrentPathLine!!.startMarker!!.removeFromMap()
                    mCurrentPathLine!!.startMarker = null
                }

                mCurrentPathLine = null
            }
        }
    }
}
