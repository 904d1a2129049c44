// Stand-in for the crash-report service SDK, whose reports go to the vendor's servers: it keeps the app id
// it was started with and leaves crashes to the app's own handlers.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }
}
