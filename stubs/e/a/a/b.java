// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// b.k(context) = the image loader's check that a request may start (the context is not a
// finishing or destroyed activity).
package e.a.a;

import android.app.Activity;
import android.content.Context;

public final class b {
    public static boolean k(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
