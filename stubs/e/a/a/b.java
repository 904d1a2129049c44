// Stand-in for a helper of the picture loader, called under its shrunk name: k(context) tells whether a
// picture may still be loaded for this context (not for an activity that is finishing or destroyed).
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
