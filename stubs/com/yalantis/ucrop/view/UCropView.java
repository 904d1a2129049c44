// Stand-in for the uCrop view (not served): a frame holding the crop image view (a, shrunk name).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    public final CropImageView a;

    public UCropView(Context context) {
        super(context);
        a = new CropImageView(context);
        addView(a);
    }
}
