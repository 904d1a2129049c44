// Stand-in (see PictureSelector): scale, centre and orientation of SubsamplingScaleImageView.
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
