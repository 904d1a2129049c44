// Stand-in for the PictureSelector 2 picture picker (not served): assertValidRequest(context) is the image
// loader's check that a request may start (the context is not a finishing or destroyed activity).
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.content.Context;

public final class ImageLoaderUtils {
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
