/*
 * Draws a filled, anti-aliased oval in the given color that stretches to the drawable's current
 * size. onBoundsChange stores the width and height, and draw uses them. Alpha and color filter
 * changes go to the same paint and trigger a redraw.
 */
package view

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 *
 * Describe：自定义绘制实心圆的Drawable
 *
 */


@Suppress("DEPRECATION")
class CircleBlinkDrawable(val color: Int): Drawable() {
    private val paint: Paint
    private val bounds // Bounds的复用
            : RectF = RectF()
    var blinkAnimator: ObjectAnimator? = null
    private var width // 绘制区域的宽
            = 0f
    private var height // 绘制区域的高
            = 0f

    override fun draw(canvas: Canvas) {
        // The oval starts at the canvas origin, not at the bounds' left and top: for bounds
        // (10,10,50,30) it spans 0 to 40 by 0 to 20.
        canvas.drawOval(0f, 0f, width, height, paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        this.bounds.set(bounds)
        width = this.bounds.width()
        height = this.bounds.height()
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        // Translucent because the pixels outside the oval stay transparent.
        return PixelFormat.TRANSLUCENT
    }

    //构造器
    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = color
        paint.style = Paint.Style.FILL
    }
}
