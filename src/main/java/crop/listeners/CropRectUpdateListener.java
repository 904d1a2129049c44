/*
 * Animates the overlay's crop rectangle by shifting startRect by the animated fraction of (deltaX,
 * deltaY) on each tick, then redraws the overlay. The image is moved only by the change since the
 * previous tick, so it keeps pace with the overlay. lastFraction carries that previous value
 * between ticks and starts at 0. The animated value must be a Float, because it is cast.
 */
package crop.listeners;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import com.yalantis.ucrop.view.OverlayView;

import crop.callbacks.CropRectListener;

public class CropRectUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RectF startRect;
    public final int deltaX;
    public final int deltaY;
    public final OverlayView overlay;
    public float lastFraction;

    public CropRectUpdateListener(
            OverlayView overlay,
            int deltaX,
            int deltaY,
            RectF startRect
    ){
        this.overlay = overlay;
        this.deltaX = deltaX;
        this.deltaY = deltaY;
        this.startRect = startRect;
        this.lastFraction = 0f;

    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float translateX = deltaX * ((float) animation.getAnimatedValue());
        float translateY = deltaY * ((float) animation.getAnimatedValue());

        overlay.cropViewRect.set(new RectF(startRect.left + translateX, startRect.top + translateY,
                startRect.right + translateX, startRect.bottom + translateY));
        overlay.updateGridPoints();
        overlay.postInvalidate();
        CropRectListener cropRectListener = overlay.callback;
        if (cropRectListener != null) {
            // For example, with deltaX 100 and fractions 0.3 then 0.5, the image moves 30 and then
            // 20, which adds up to the overlay's offset of 50. The callback must be a
            // CropRectCallback for the cast below.
            float deltaTranslateX = deltaX * ((float)animation.getAnimatedValue() - lastFraction);
            float deltaTranslateY = deltaY * ((float)animation.getAnimatedValue() - lastFraction);
            ((CropRectCallback) cropRectListener).cropView.cropImageView.postTranslate(deltaTranslateX, deltaTranslateY);
        }
        lastFraction = (float)animation.getAnimatedValue();
    }
}
