/*
 * When the overlay animation ends, passes the overlay's final cropViewRect to the image view
 * through the overlay's callback. That callback is cast to CropRectCallback. If no callback is
 * set, nothing happens.
 */
package crop.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.yalantis.ucrop.view.OverlayView;

import crop.callbacks.CropRectListener;

public class OverlayAnimationEndListener extends AnimatorListenerAdapter {
    public final OverlayView overlay;
    public OverlayAnimationEndListener(OverlayView overlay){
        this.overlay = overlay;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        OverlayView overlay = this.overlay;
        CropRectListener cropRectListener = overlay.callback;
        if (cropRectListener != null) {
            ((CropRectCallback) cropRectListener).applyCropRect(overlay.cropViewRect);
        }
    }
}
