// Stand-in (see PictureSelector): the view for very tall pictures. It keeps its settings and shows the
// picture scaled to its width, from the top.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class SubsamplingScaleImageView extends View {
    private ImageSource source;
    private boolean quickScaleEnabled, zoomEnabled;
    private int doubleTapZoomDuration, minimumScaleType, doubleTapZoomDpi;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuickScaleEnabled(boolean enabled) { quickScaleEnabled = enabled; }

    public void setZoomEnabled(boolean enabled) { zoomEnabled = enabled; }

    public void setDoubleTapZoomDuration(int ms) { doubleTapZoomDuration = ms; }

    public void setMinimumScaleType(int type) { minimumScaleType = type; }

    public void setDoubleTapZoomDpi(int dpi) { doubleTapZoomDpi = dpi; }

    public void setImage(ImageSource imageSource, ImageSource previewSource, ImageViewState state) {
        source = imageSource;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null || source.bitmap == null) return;
        int w = getWidth();
        int h = source.bitmap.getHeight() * w / Math.max(1, source.bitmap.getWidth());
        canvas.drawBitmap(source.bitmap, null, new Rect(0, 0, w, h), null);
    }
}
