// Stand-in for the uCrop crop image view (not served): keeps the crop rectangle (less padding) and its aspect ratio.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.RectF;

public class CropImageView extends TransformImageView {
    public final RectF cropRect = new RectF();
    public float targetAspectRatio;

    public CropImageView(Context context) {
        super(context);
    }

    public void setCropRect(RectF rect) {
        targetAspectRatio = rect.width() / rect.height();
        // Unlike uCrop, this does not then rescale or move the image to cover the new crop
        // rectangle.
        cropRect.set(rect.left - getPaddingLeft(), rect.top - getPaddingTop(),
                rect.right - getPaddingRight(), rect.bottom - getPaddingBottom());
    }
}
