// Stand-in for the uCrop view (not served): a frame holding the crop image view.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    public final CropImageView cropImageView;

    public UCropView(Context context) {
        super(context);
        // Unlike uCrop's view, it adds no OverlayView and wires no gesture handling.
        cropImageView = new CropImageView(context);
        addView(cropImageView);
    }
}
