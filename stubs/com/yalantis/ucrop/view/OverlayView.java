// Stand-in for the uCrop overlay view (not served): cropViewRect = the crop frame, callback = its change
// listener, updateGridPoints() = recompute the frame's corner and centre points.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import crop.callbacks.CropRectListener;

public class OverlayView extends View {
    public final RectF cropViewRect = new RectF();
    public CropRectListener callback;
    public float[] corners = new float[8];
    public float[] center = new float[2];

    public OverlayView(Context context) {
        super(context);
    }

    /**
     * Unlike uCrop, this does not also clear the cached grid lines or rebuild the circle path
     * drawn for an oval frame.
     */
    public void updateGridPoints() {
        corners = new float[]{cropViewRect.left, cropViewRect.top, cropViewRect.right, cropViewRect.top, cropViewRect.right, cropViewRect.bottom, cropViewRect.left, cropViewRect.bottom};
        center = new float[]{cropViewRect.centerX(), cropViewRect.centerY()};
    }
}
