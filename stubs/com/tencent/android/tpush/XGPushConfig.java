// Stand-in for the push service SDK's (TPNS) settings: keeps the two switches the app sets.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean otherPush = true;
    static boolean debug;

    public static void enableOtherPush(Context context, boolean enable) {
        otherPush = enable;
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
