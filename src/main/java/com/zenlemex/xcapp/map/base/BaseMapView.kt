/*
 * A frame layout that owns an in-memory map model, turns finger lifts into marker taps and paints
 * the model's circles, polylines and screen markers itself through the map's projection. Only
 * markers registered in markers by id react to taps, and after onDestroy addMarker stops adding.
 */
package com.zenlemex.xcapp.map.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.map.listener.MarkerClicker
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

/**
 * The map view: holds the map (markers, circles, polylines), passes taps to it and draws its overlays
 * as plain shapes. Markers that carry a [MarkerClicker] are kept in [markers] by marker id.
 */
open class BaseMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val aMap = AMap()
    var isReady = true
    var isDestroyed = false
    var markers: MutableMap<String, MarkerClicker>? = mutableMapOf()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // A FrameLayout skips onDraw by default; without this no overlay would be painted.
        setWillNotDraw(false)
    }

    /**
     * Returns null once destroyed; otherwise the marker is added and a redraw is queued, which
     * works from any thread.
     */
    fun addMarker(options: MarkerOptions): Marker? = if (isDestroyed) null else aMap.addMarker(options).also { postInvalidate() }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        aMap.setViewSize(w, h)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The tolerance is 24 dp in pixels, for example 48 px at density 2.0; a hit marker
            // missing from markers is ignored.
            val hit = aMap.onTap(event.x, event.y, 24 * resources.displayMetrics.density)
            if (hit != null) markers?.get(hit.id)?.onClick(hit)
        }
        // Always true so ACTION_DOWN is consumed; otherwise the view would not receive the
        // matching ACTION_UP.
        return true
    }

    open fun onDestroy() {
        isDestroyed = true
        aMap.clear()
        markers?.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val projection = aMap.projection
        for (circle in aMap.circles) {
            val c = projection.toScreenLocation(circle.center ?: continue)
            // The pixel radius is the screen distance to a point shifted north by radius /
            // 111320.0 degrees: a radius of 1113.2 shifts it by 0.01 degrees.
            val edge = projection.toScreenLocation(com.amap.api.maps.model.LatLng(circle.center.latitude + circle.radius / 111320.0, circle.center.longitude))
            paint.style = Paint.Style.FILL
            paint.color = circle.fillColor
            canvas.drawCircle(c.x.toFloat(), c.y.toFloat(), Math.abs(c.y - edge.y).toFloat(), paint)
        }
        for (line in aMap.polylines) {
            paint.color = line.color
            paint.strokeWidth = line.width
            // Each pair of neighbouring projected points becomes one segment; a polyline with
            // fewer than two points draws nothing.
            line.points.map { projection.toScreenLocation(it) }.zipWithNext { a, b ->
                canvas.drawLine(a.x.toFloat(), a.y.toFloat(), b.x.toFloat(), b.y.toFloat(), paint)
            }
        }
        paint.style = Paint.Style.FILL
        for (marker in aMap.mapScreenMarkers) {
            val p = projection.toScreenLocation(marker.position ?: continue)
            // Markers carrying an object are drawn orange and the others blue, all as 8 dp dots.
            paint.color = if (marker.`object` != null) Color.rgb(230, 120, 0) else Color.rgb(8, 120, 220)
            canvas.drawCircle(p.x.toFloat(), p.y.toFloat(), 8 * resources.displayMetrics.density, paint)
        }
    }
}
