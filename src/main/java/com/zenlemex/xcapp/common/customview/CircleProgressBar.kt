package com.zenlemex.xcapp.common.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zenlemex.xcapp.R
import app.common.AppContext
import view.ProgressUpdateListener

/**
 * Circular progress indicator that draws a background ring, a progress arc and centered text,
 * configured from the CircleProgressBar styleable attributes.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val defaultProgressColor = Color.BLUE
    private val defaultBackgroundColor = Color.LTGRAY
    private val desiredWidth = 105
    private val desiredHeight = 105
    private var max: Int = 100
    /**
     * Assigning this after construction sweeps the arc from where it is to the new value, redrawing
     * on every frame; the init block starts the first sweep itself.
     */
    var progress: Int = 0
        set(value) {
            field = value
            anim?.run { cancel(); setFloatValues(arcAngle, 360f / max * value); start() }
        }
    private var progressTint = defaultProgressColor
    private var progressBackgroundTint = defaultBackgroundColor
    private var text: String? = null

    // Configure arc width and paint stokeWidth
    private val strokeWidth = 11f
    var arcAngle = 270.0f
    private val animateValueChange = true
    private var anim: ValueAnimator? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar)
            .apply {
                progressTint =
                    getColor(R.styleable.CircleProgressBar_cpbProgressTint, defaultProgressColor)
                progressBackgroundTint =
                    getColor(R.styleable.CircleProgressBar_cpbProgressBackgroundTint, defaultBackgroundColor)
                progress = getInteger(R.styleable.CircleProgressBar_cpbProgressValue, 0)
                max = getInteger(R.styleable.CircleProgressBar_cpbMax, 100)
                text = getString(R.styleable.CircleProgressBar_cpbText)
            }.also {
                // The TypedArray goes back to the pool here and must not be read afterwards.
                it.recycle()
            }

        backgroundPaint.apply {
            color = progressBackgroundTint
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
        }

        progressPaint.apply {
            color = progressTint
            style = Paint.Style.STROKE
            strokeWidth = this@CircleProgressBar.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        textPaint.apply {
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            textSize = AppContext.spToPx(context, 18f)
            isAntiAlias = true
            strokeWidth = 5f
        }

        // Animate the arc from its current angle to the angle of the initial progress
        if (animateValueChange) anim?.cancel()
        // Example: max 100 and progress 25 give 90°. With max 0 the float division yields
        // Infinity, or NaN when progress is also 0.
        val angle = 360f / max * progress
        if (animateValueChange) {
            // The sweep animates from the 270° start value to the target, redrawing on every frame
            // for 500 ms.
            anim = ValueAnimator.ofFloat(this@CircleProgressBar.arcAngle, angle).apply {
                duration = 500
                interpolator = DecelerateInterpolator()
                addUpdateListener(ProgressUpdateListener(this@CircleProgressBar))
                start()
                anim = this
            }
        } else this@CircleProgressBar.arcAngle = angle
    }

    /**
     * The arc sweeps to the angle of the current progress under the new max.
     */
    fun setMax(maxValue: Int) {
        max = maxValue
        progress = progress
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom

        // Calculate the radius from the width and height.
        val r = Math.min(w, h) / 2

        // Calculate the center of the content area.
        val centerX = paddingLeft + (w / 2)
        val centerY = paddingTop + (h / 2)

        // Draw the background circle
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), r - (strokeWidth / 2f), backgroundPaint)

        // Bounds of the progress arc: the ring's square, inset by half the stroke width.
        val rectF =
            RectF(centerX - r + strokeWidth / 2f, centerY - r + strokeWidth / 2f, centerX + r - strokeWidth / 2f, centerY + r - strokeWidth / 2f)

        // draw the progress arc, starting at 12 o'clock
        canvas.drawArc(rectF, 270f, arcAngle, false, progressPaint)
        val fontMetrics = textPaint.fontMetrics
        val fontTotalHeight = fontMetrics.bottom - fontMetrics.top
        when (val drawProgress = "$progress%") {
            // draw the center text progress
            else -> {
                // The baseline sits half the font height above the centre, so this line and the
                // optional text below are stacked around centerY.
                canvas.drawText(drawProgress, centerX.toFloat(), centerY - fontTotalHeight / 2, textPaint)
            }
        }

        // draw the optional text below the progress
        text?.takeIf { it.isNotEmpty() }?.let {
            canvas.drawText(it, centerX.toFloat(), fontTotalHeight / 2 + centerY, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // EXACTLY uses the given size, AT_MOST caps it at 105 px and UNSPECIFIED takes 105 px.
        // These are raw pixels, not dp.
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> kotlin.math.min(desiredWidth, widthSize)
            else -> desiredWidth
        }
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> kotlin.math.min(desiredHeight, heightSize)
            else -> desiredHeight
        }
        setMeasuredDimension(width, height)
    }
}
