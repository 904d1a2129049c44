// Stand-in for the HMS activity recognition kit's Un7zUtil: getFilePath is the folder its model
// files are unpacked into (the app's files folder).
package com.huawei.hms.location.activity.util;

import android.content.Context;

public class Un7zUtil {
    public static String getFilePath(Context context) {
        return context.getFilesDir().getPath();
    }
}
