/*
 * Shows the device position as a compass-turned arrow marker with a translucent accuracy circle.
 * refreshMarker takes each new fix: while a track is recording and the jump is 10 to 1000 m, a
 * background MoveTask steps the marker there over about a second; otherwise the point is set at
 * once. Every position change goes through setGpsPointReal, which creates the marker and circle on
 * first use, moves them and then calls updateRotation. refreshMarker, updateRotation and each
 * MoveTask step lock on this object, so gpsPoint, the marker and moveTask change one caller at a
 * time.
 */
package app.map.overlay

import android.app.Activity
import android.graphics.Color
import android.view.Surface
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.location.TrackManager
import com.zenlemex.xcapp.map.view.CustomMapView
import app.common.AppContext
import app.activity.ActivityTracker
import app.activity.CompassSensorManager
import app.location.LocationManager
import app.map.model.MarkerIcon
import app.map.marker.BaseMarker
import java.util.LinkedList

class MyLocationMarker(//地图view
        private val mapView: CustomMapView) {
    /**
     * Last position applied to the marker; null until the first fix, and while null updateRotation
     * does nothing.
     */
    internal var gpsPoint: LatLng? = null // gps点
    private var normalNoSpeedMarker: BaseMarker? = null// 普通模式静止状态系统小箭头水滴图标
    private var errorCircle: Circle? = null //精度圈
    private val size = AppContext.dpToPx(70f) // 定位图标尺寸
    /**
     * Animation currently running, if any; refreshMarker sets its canceled flag before replacing
     * or bypassing it.
     */
    private var moveTask: MoveTask? = null
    /**
     * Time of the last rotation update, shared by compass and position callers, so the marker
     * turns at most once per 100 ms.
     */
    private var lastDrawFrameTime: Long = 0 //上次绘帧时间

    // 指南针方向变化时刷新图标角度，两次刷新至少间隔100毫秒
    private val compassListener = object : CompassSensorManager.CompassListener {
        private var lastChangeTime: Long = 0

        override fun onCompassChanged(degree: Float) {
            if (!mapView.isPaused) {
                val now = System.currentTimeMillis()
                // The degree argument is not used; updateRotation reads the azimuth from the
                // shared manager itself.
                if (now - lastChangeTime > 100) {
                    lastChangeTime = now
                    updateRotation()
                }
            }
        }
    }

    init {
        // The compass manager is a shared singleton created on first use under a lock on its
        // class, so two markers built at once get the same instance.
        synchronized(CompassSensorManager::class.java) {
            if (CompassSensorManager.instance == null) {
                CompassSensorManager.instance = CompassSensorManager()
            }
        }
        CompassSensorManager.instance!!.addListener(compassListener)
    }

    @Synchronized
    fun updateRotation() {
        val now = System.currentTimeMillis()
        // Skipped while the map is paused, before the first fix, or within 100 ms of the previous
        // update; calls at 0, 60 and 120 ms update only at 0 and 120.
        if (mapView.isPaused || gpsPoint == null || (now - lastDrawFrameTime) < 100) {
            return
        }

        lastDrawFrameTime = now
        // 得到角度
        synchronized(CompassSensorManager::class.java) {
            if (CompassSensorManager.instance == null) {
                CompassSensorManager.instance = CompassSensorManager()
            }
        }
        var compassDegree = CompassSensorManager.instance!!.azimuth
        // 取最上层未关闭的Activity
        var topActivity: Activity? = null
        // Walks the tracked activities from the last entry backwards and takes the first one that
        // is still alive and not finishing, then reads its display rotation.
        synchronized(ActivityTracker.activityRefs) {
            for (index in ActivityTracker.activityRefs.size - 1 downTo 0) {
                val activity = ActivityTracker.activityRefs[index].get()
                if (activity != null && !activity.isFinishing) {
                    topActivity = activity
                    break
                }
            }
        }
        var degree = 0
        if (topActivity != null) {
            val rotation = topActivity!!.windowManager.defaultDisplay.rotation
            if (rotation == Surface.ROTATION_90) {
                degree = 90
            } else if (rotation == Surface.ROTATION_180) {
                degree = 180
            } else if (rotation == Surface.ROTATION_270) {
                degree = 270
            }
        }


        // The heading is azimuth plus screen rotation minus map rotation, and the marker is turned
        // by its negation, truncated to whole degrees; azimuth 30, screen 90 and map 20 give 100
        // and an angle of -100.
        compassDegree += degree // 加上屏幕旋转角度
        val mapRotateDegree = -mapView.rotateDegree// 地图旋转角度
        compassDegree += mapRotateDegree // 加上地图旋转角度
        val options = normalNoSpeedMarker!!.options

        // 设置角度
        val rotation = -compassDegree.toInt().toFloat()
        options.rotateAngle(rotation) // 指南针方向
        normalNoSpeedMarker!!.marker?.setRotateAngle(rotation)
    }

    /**
     * Moves the marker from fromPoint to toPoint in evenly spaced straight steps on its own
     * thread; distance only picks the step count, and notRecordReason is never read.
     */
    private inner class MoveTask internal constructor(private val fromPoint: LatLng?, private val toPoint: LatLng, private val distance: Int, private val notRecordReason: String?) : Runnable {
        private val points = LinkedList<LatLng>()// 中间点
        @Volatile
        internal var canceled: Boolean = false //是否取消

        override fun run() {
            val latGap = toPoint.latitude - fromPoint!!.latitude
            val lonGap = toPoint.longitude - fromPoint.longitude
            // Over 500 m gives 10 steps, otherwise 5, and the 1000 ms budget is split across them:
            // 300 m moves in five 200 ms steps, 800 m in ten 100 ms steps.
            val count = if (distance > 500) 10 else 5 // 如果距离太小则点太少，只需5个gps 中间点
            val latStep = latGap / count
            val lonStep = lonGap / count
            // Steps run from 1 to count, so the last point equals toPoint and the starting point
            // is not applied again.
            for (i in 1..count) {
                points.add(LatLng(fromPoint.latitude + i * latStep, fromPoint.longitude + i * lonStep, false))
            }
            val sleepTime = 1000L / count
            // canceled is volatile and is checked again under the marker's lock, so no step lands
            // after a newer refreshMarker call has cancelled this task.
            while (mapView != null && !canceled && points.isNotEmpty()) {
                synchronized(this@MyLocationMarker) { if (!canceled) setGpsPointReal(points.removeAt(0)) }
                try {
                    Thread.sleep(sleepTime)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        }
    }

    // 更新我的位置图标
    @Synchronized
    fun refreshMarker(latLng: LatLng, notRecordReason: String?) {
        // 位置没有变化
        if (gpsPoint != null && (gpsPoint!!.latitude * 1e6).toInt() == (latLng.latitude * 1e6).toInt() && (gpsPoint!!.longitude * 1e6).toInt() == (latLng.longitude * 1e6).toInt()) {
            // Fixes that match the current point after latitude and longitude are multiplied by
            // 1e6 and truncated to integers are ignored; 30.1234561 and 30.1234569 both give
            // 30123456.
            return
        }

        if (TrackManager.getInstance().isRecording()) {
            val lastPoint = this.gpsPoint
            if (lastPoint != null) {
                // 计算两点间距离
                val radLng = AppContext.toRadians(latLng.longitude)
                val radLastLng = AppContext.toRadians(lastPoint.longitude)
                val latDiff = AppContext.toRadians(latLng.latitude) - AppContext.toRadians(lastPoint.latitude)
                val lngTerm = Math.pow(Math.sin((radLng - radLastLng) / 2.0), 2.0)
                val cosProduct = Math.cos(AppContext.toRadians(lastPoint.latitude)) * Math.cos(AppContext.toRadians(latLng.latitude))
                // Haversine distance on a 6378.137 km radius, rounded to four decimal places of a
                // kilometre and then converted to whole metres.
                val distanceKm = Math.round(Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff / 2.0), 2.0) + cosProduct * lngTerm)) * 2.0 * 6378.137 * 10000.0) / 10000.0
                val distance = (distanceKm * 1000.0).toInt()
                // Only jumps of 10 to 1000 m are animated; shorter or longer ones are applied at
                // once after any running move is cancelled.
                if (distance <= 1000 && distance >= 10) {
                    //缓慢移动图标到目标gps,注销正在运行的移动任务
                    if (this.moveTask != null) this.moveTask!!.canceled = true
                    this.moveTask = this.MoveTask(this.gpsPoint, latLng, distance, null)
                    Thread(this.moveTask).start()
                } else {
                    //立即改变位置
                    this.moveTask?.canceled = true
                    setGpsPointReal(latLng)
                }
            } else {
                //立即改变位置
                setGpsPointReal(latLng)
            }
        } else {
            //立即改变位置
            this.moveTask?.canceled = true
            setGpsPointReal(latLng)
        }
    }

    /**
     * 设置位置，并刷新图标和精度圈
     * @param latLng LatLng 新的位置点 可以为null
     */
    private fun setGpsPointReal(latLng: LatLng?) {
        // 停止状态下直接丢弃新回调的数据
        if (!(gpsPoint != null && mapView.isPaused)) {
            // 新的位置数据先缓存起来
            gpsPoint = latLng

            // 设置图标和精度圈
            if (latLng != null) {
                // Only reached when the map is running or no point is set yet, so the first fix is
                // applied even while paused; the marker and circle are created once and then
                // reused.
                if (normalNoSpeedMarker == null) {
                    val markerIcon = MarkerIcon(R.mipmap.icon_map_locate_mode_normal_nospeed, size / 2, 0)
                    normalNoSpeedMarker = LocationMarkerItem(latLng, markerIcon, 58)
                    normalNoSpeedMarker!!.addToMap(mapView)
                }
                if (errorCircle == null) {
                    val circleOptions = CircleOptions()
                    val curLocation = LocationManager.getInstance().curLocation
                    // The radius is the current fix accuracy when it is above 10, else 0, so a
                    // good fix shows no visible circle.
                    circleOptions.radius(if (curLocation != null && curLocation.accuracy > 10f) curLocation.accuracy.toDouble() else 0.0)
                    circleOptions.fillColor(Color.parseColor("#2608b6ff"))
                    circleOptions.strokeWidth(0f)
                    circleOptions.center(AppContext.toMapLatLng(latLng))
                    circleOptions.visible(true)
                    circleOptions.zIndex(58f)
                    errorCircle = mapView.aMap.addCircle(circleOptions)
                }
            }

            // 更新图标位置
            if (normalNoSpeedMarker != null) {
                normalNoSpeedMarker!!.gpsPoint = latLng
            }


            // 设置精度圈radius 和 center

            if (errorCircle != null && gpsPoint != null) {
                // The radius is recomputed from the latest accuracy on every position change,
                // using the same threshold of 10 as at creation.
                val curLocation = LocationManager.getInstance().curLocation

                // 设置radius
                errorCircle!!.setRadius(if (curLocation != null && curLocation.accuracy > 10f) curLocation.accuracy.toDouble() else 0.0)
                // 设置center
                errorCircle!!.center = AppContext.toMapLatLng(gpsPoint)
            }

            // 更新方向
            updateRotation()
        }
    }


}
