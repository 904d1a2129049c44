// Stand-in (see PictureSelector): the picture shown by SubsamplingScaleImageView.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** A bitmap that its owner keeps (the view does not recycle it). */
    public static ImageSource cachedBitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }
}
