package com.zenlemex.xcapp.common.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture of an evidence tile; a video (type 3) gets a play mark over it.
 */
class PlayImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** 1 image, 2 audio, 3 video. */
    var type = 1
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    fun setType(type: Int) {
        this.type = type
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (type != 3) return
        val r = minOf(width, height) / 6f
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawPath(Path().apply {
            moveTo(cx - r / 2, cy - r)
            lineTo(cx + r, cy)
            lineTo(cx - r / 2, cy + r)
            close()
        }, paint)
    }
}
