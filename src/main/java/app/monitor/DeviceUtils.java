/*
 * Static helpers for device facts: the app icon drawn into a bitmap, a random device id kept for
 * the install, free space on the data partition, and display metrics. getDeviceId caches the id in
 * a static field and in shared preferences under key_uuid. It can only persist the id if
 * AnalyticsUtil.sharedPreferences was set beforehand; without that, a fresh id is generated in
 * each process.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.analytics.AnalyticsUtil;

public class DeviceUtils {
    /**
     * Filled lazily by getDeviceId and reused for the rest of the process.
     */
    public static String deviceId;

    public static Bitmap getAppIcon(){
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm =  SdkRegister.appContext.getApplicationContext().getPackageManager();
            applicationInfo = pm.getApplicationInfo(SdkRegister.appContext.getPackageName(), 0);
        }catch(PackageManager.NameNotFoundException e) {
        }
        Drawable d = pm.getApplicationIcon(applicationInfo);
        int width = d.getIntrinsicWidth();
        int height = d.getIntrinsicHeight();
        // The opacity check picks ARGB_8888 when the icon may be transparent, and the smaller
        // RGB_565 format when it is opaque.
        Bitmap bitmap = Bitmap.createBitmap(width, height, d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, width, height);
        d.draw(canvas);
        return bitmap;
    }

    public static String getDeviceId(Context context) {
        // Lookup order is the static cache, then the stored preference, and only then a newly
        // generated value.
        if (TextUtils.isEmpty(deviceId)) {
            SharedPreferences prefs = AnalyticsUtil.sharedPreferences;
            deviceId = prefs != null ? prefs.getString("key_uuid", "") : "";
        }
        if (TextUtils.isEmpty(deviceId)) {
            StringBuffer str = new StringBuffer();
            char charstr[] = new char[]{
                    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                    'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k','l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v','w', 'x', 'y', 'z'
            };
            // Math.random() * 36 truncates to 0..35, which always indexes inside the 36-character
            // table. The 16 picked characters are hashed before being stored.
            for(int i=0;i<16;i++){
                int random = (int) (Math.random() * 36);
                str.append(charstr[random]);
            }
            deviceId = str.toString();
            deviceId = AnalyticsUtil.hash(deviceId);
            SharedPreferences prefs = AnalyticsUtil.sharedPreferences;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("key_uuid", deviceId);
                editor.apply();
            }
        }

        return deviceId;
    }

    public static long getFreeDiskSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        // The result is a byte count. For example, 1000 available blocks of 4096 bytes gives
        // 4,096,000, and both factors are long so the product does not overflow int.
        return availableBlocks * blockSize;
    }

    public static DisplayMetrics getDisplayMetrics2(Context pContext) {
        return pContext.getResources().getDisplayMetrics();
    }
}
