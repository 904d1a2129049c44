// Stand-in for the PictureSelector 2 picture picker (not served).
// The long-image view: it shows the bitmap given to setImage and keeps its zoom settings.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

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

    /**
     * Only the main image's bitmap is shown. The preview source and the saved scale, centre and
     * orientation are ignored, unlike the library view, which shows the preview first and restores
     * that state.
     */
    public void setImage(ImageSource image, ImageSource preview, ImageViewState state) {
        setImageBitmap(image.bitmap);
    }
}
