/*
 * Lets the user drag this frame inside its parent and, when it is let go after a real drag,
 * bounces it to the parent's right edge. ACTION_DOWN resets the drag flag and caches the parent's
 * size and window top. Each ACTION_MOVE shifts x and y by the finger's delta. ACTION_UP runs the
 * snap. A gesture that never counts as a drag goes on to FrameLayout's own touch handling, so taps
 * still work.
 */
package com.zenlemex.xcapp.common.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import kotlin.math.sqrt

class RemovableView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var rootMeasuredHeight = 0
    private var rootMeasuredWidth = 0
    private var lastRawX = 0f
    private var lastRawY = 0f
    /**
     * This is the parent's top in window coordinates, taken on ACTION_DOWN. The vertical bounds
     * check in ACTION_MOVE is measured from it.
     */
    private var rootTopY = 0
    private var isDragging = true

    private val snapToEdge = true // whether the view snaps to the parent's right edge when released after a drag
    private val draggable = true

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        super.dispatchTouchEvent(event)
        // Returning true even when super declines keeps this view the target for the rest of the
        // gesture, so ACTION_MOVE and ACTION_UP reach onTouchEvent.
        return true // Always report the event as handled
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (draggable) {
            val rawX = ev.rawX
            val rawY = ev.rawY
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    lastRawX = rawX
                    lastRawY = rawY
                    val group = parent as ViewGroup
                    val array = IntArray(2)
                    group.getLocationInWindow(array)
                    rootMeasuredHeight = group.measuredHeight
                    rootMeasuredWidth = group.measuredWidth
                    rootTopY = array[1]
                }

                MotionEvent.ACTION_UP -> {
                    // Release the view
                    if (snapToEdge && isDragging) {
                        // Snap to the right edge of the parent
                        lastRawX = rootMeasuredWidth.toFloat() - width
                        animate().apply {
                            interpolator = BounceInterpolator()
                            duration = 500
                            x(lastRawX)
                        }.start()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only drag while the touch stays inside the parent's bounds
                    if (rawX >= 0 && rawX <= rootMeasuredWidth && rawY >= rootTopY && rawY <= rootTopY + rootMeasuredHeight) {
                        val dx = rawX - lastRawX
                        val dy = rawY - lastRawY
                        // This turns true once a single move's delta reaches 2 px. For example,
                        // dx=1 and dy=1 gives about 1.41 and stays a tap, while dx=2 and dy=0
                        // starts a drag. The view moves either way.
                        if (!isDragging) isDragging = sqrt(dy.toDouble() * dy + dx * dx) >= 2.0
                        var tempX = x
                        var tempY = y
                        tempX += dx
                        tempY += dy
                        var maxX = rootMeasuredWidth.toFloat() - width
                        val maxY = rootMeasuredHeight.toFloat() - height
                        // This keeps the view inside the parent. For a 1080 px wide parent and a
                        // 200 px view, x stays within 0..880.
                        if (tempX < 0) tempX = 0f else if (tempX > maxX) tempX = maxX
                        if (tempY < 0) tempY = 0f else if (tempY > maxY) tempY = maxY
                        x = tempX
                        y = tempY
                        lastRawX = rawX
                        lastRawY = rawY
                    }
                }

                else -> {}
            }
        }
        // While dragging, the event is consumed here. A drag's ACTION_UP therefore never reaches
        // super and fires no click.
        return if (isDragging) isDragging else super.onTouchEvent(ev)
    }
}
