// Stand-in for the PictureSelector 2 picture picker (not served): the long-image view's image source
// (a bitmap, cached or not).
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    public final Bitmap bitmap;
    public final boolean cached;

    public ImageSource(Bitmap bitmap, boolean cached) {
        this.bitmap = bitmap;
        this.cached = cached;
    }
}
