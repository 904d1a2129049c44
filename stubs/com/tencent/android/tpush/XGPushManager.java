// Stand-in for the push service SDK (TPNS), whose registration needs the vendor's servers: registering
// answers, on the main thread, with a push token derived from the device id and the package.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String token = UUID.nameUUIDFromBytes((deviceId + "/" + context.getPackageName()).getBytes()).toString();
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }
}
