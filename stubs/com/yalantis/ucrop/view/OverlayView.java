// Stand-in for the uCrop overlay view (not served), under the shrunk names the code calls:
// a_4 = the crop frame, E = its change listener, a() = recompute the frame's corner and centre points.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import crop.callbacks.CropRectListener;

public class OverlayView extends View {
    public final RectF a_4 = new RectF();
    public CropRectListener E;
    public float[] corners = new float[8];
    public float[] center = new float[2];

    public OverlayView(Context context) {
        super(context);
    }

    public void a() {
        corners = new float[]{a_4.left, a_4.top, a_4.right, a_4.top, a_4.right, a_4.bottom, a_4.left, a_4.bottom};
        center = new float[]{a_4.centerX(), a_4.centerY()};
    }
}
