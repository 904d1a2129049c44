/*
 * Adds an elastic pull at the bottom of the scroll. Once the content is scrolled to its end,
 * dragging further up moves the whole view by a third of the finger's travel. Letting go starts a
 * spring that returns translationY to 0.
 */
package com.zenlemex.xcapp.common.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

class SpringScrollView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : NestedScrollView(context, attr, defStyle) {

    /**
     * The spring targets translationY 0. Its damping ratio of 0.5 is below 1, so it overshoots
     * before settling.
     */
    private val springAnim = SpringAnimation(this, DynamicAnimation.TRANSLATION_Y, 0f).apply {
        spring.stiffness = 800f
        spring.dampingRatio = 0.5f
    }
    private var startDragY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                when {
                    scrollY <= 0 -> return super.onTouchEvent(ev)
                    scrollY + height >= getChildAt(0).measuredHeight -> {
                        // A startDragY of 0 means no pull is in progress. The first move at the
                        // bottom records the finger's raw y.
                        if (startDragY == 0f) startDragY = ev.rawY
                        if (ev.rawY - startDragY <= 0f) {
                            // For example, an upward drag of 90 px gives a translationY of -30.
                            // Returning true stops NestedScrollView from also scrolling this
                            // event.
                            translationY = (ev.rawY - startDragY) / 3
                            return true
                        }
                        startDragY = 0f
                        springAnim.cancel()
                        translationY = 0f
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (translationY != 0f) springAnim.start()
                startDragY = 0f
            }
        }
        return super.onTouchEvent(ev)
    }
}
