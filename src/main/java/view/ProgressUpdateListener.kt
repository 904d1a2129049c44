/*
 * On each animation frame, copies the animator's current value into the progress bar's arc angle
 * and redraws the bar.
 */
package view

import android.animation.ValueAnimator
import com.zenlemex.xcapp.common.customview.CircleProgressBar

class ProgressUpdateListener(CircleProgressBar:CircleProgressBar):ValueAnimator.AnimatorUpdateListener {
    val progressBar:CircleProgressBar = CircleProgressBar

    override fun onAnimationUpdate(animation: ValueAnimator) = progressBar.run{
        // The animator must produce Float values, or this cast fails.
        arcAngle = animation.animatedValue as Float
        invalidate()
    }
}
