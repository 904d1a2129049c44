// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public final class ImageViewState {
    public final float scale;
    public final PointF center;
    public final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
