// Stand-in for the uCrop image view (not served).
// postTranslate(dx, dy) moves the image by the given delta through its matrix.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.widget.ImageView;

public class TransformImageView extends ImageView {
    public final Matrix imageMatrix = new Matrix();

    public TransformImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX != 0 || deltaY != 0) {
            imageMatrix.postTranslate(deltaX, deltaY);
            setImageMatrix(imageMatrix);
        }
    }
}
