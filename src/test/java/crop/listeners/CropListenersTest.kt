/*
 * Drives a linear ValueAnimator by hand and checks three listeners. The update listener shifts the
 * overlay's crop rectangle by the current fraction of the offsets 100 and 40. The overlay's
 * callback carries the same shift to the UCropView's image. The end listener hands the final
 * rectangle to the crop image view.
 */
package crop.listeners

import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.animation.LinearInterpolator
import org.robolectric.RuntimeEnvironment
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.UCropView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CropListenersTest {
    @Test
    fun theOverlayMovesAndTheImageAndCropFrameFollow() {
        val context = RuntimeEnvironment.getApplication()
        val cropView = UCropView(context)
        val overlay = OverlayView(context).apply { callback = CropRectCallback(cropView) }
        val animator = ValueAnimator.ofFloat(0f, 1f).apply { interpolator = LinearInterpolator() }
        animator.addUpdateListener(CropRectUpdateListener(overlay, 100, 40, RectF(0f, 0f, 200f, 100f)))

        // Linear interpolation keeps 0.25, so the 200 by 100 start rectangle moves by 25 and 10.
        animator.setCurrentFraction(0.25f)
        assertEquals(RectF(25f, 10f, 225f, 110f), overlay.cropViewRect)
        animator.setCurrentFraction(0.75f)
        assertEquals(RectF(75f, 30f, 275f, 130f), overlay.cropViewRect)
        assertEquals(listOf(175f, 80f), overlay.center.toList())
        val values = FloatArray(9).also { cropView.cropImageView.imageMatrix.getValues(it) }
        // Matrix values 2 and 5 are the x and y translation, so the image moved exactly as far as
        // the frame did.
        assertEquals(listOf(75f, 30f), listOf(values[2], values[5]))

        OverlayAnimationEndListener(overlay).onAnimationEnd(animator)
        assertEquals(RectF(75f, 30f, 275f, 130f), cropView.cropImageView.cropRect)
        assertEquals(2f, cropView.cropImageView.targetAspectRatio, 0f)
    }
}
