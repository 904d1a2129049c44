package crop.listeners;

import android.graphics.RectF;

import com.yalantis.ucrop.view.UCropView;

import crop.callbacks.CropRectListener;

public class CropRectCallback implements CropRectListener {
    public final UCropView cropView;
    public CropRectCallback(UCropView cropView){
        this.cropView = cropView;
    }

    /**
     * Called from OverlayAnimationEndListener with the overlay's final rectangle and passed
     * straight on to cropView.cropImageView.
     */
    public void applyCropRect(RectF cropRect) {
        cropView.cropImageView.setCropRect(cropRect);
    }
}
