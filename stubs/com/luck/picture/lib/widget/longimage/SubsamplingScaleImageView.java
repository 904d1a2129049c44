// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// The long-image view: it shows the bitmap given to C (setImage) and keeps its zoom settings.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import f.n.a.a.j1.f.e_2;

public class SubsamplingScaleImageView extends AppCompatImageView {
    public boolean quickScaleEnabled;
    public boolean zoomEnabled;
    public int doubleTapZoomDuration;
    public int minimumScaleType;
    public int doubleTapZoomDpi;

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuickScaleEnabled(boolean enabled) { quickScaleEnabled = enabled; }

    public void setZoomEnabled(boolean enabled) { zoomEnabled = enabled; }

    public void setDoubleTapZoomDuration(int duration) { doubleTapZoomDuration = duration; }

    public void setMinimumScaleType(int type) { minimumScaleType = type; }

    public void setDoubleTapZoomDpi(int dpi) { doubleTapZoomDpi = dpi; }

    /** setImage(image, preview, state). */
    public void C(e_2 image, e_2 preview, ImageViewState state) {
        setImageBitmap(image.bitmap);
    }
}
