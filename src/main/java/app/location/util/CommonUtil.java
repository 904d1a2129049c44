/*
 * log writes at info level under the given tag. encodeBytes never returns null; for example, bytes
 * 1, 2, 3 give "AQID".
 */
package app.location.util;

import android.util.Base64;
import android.util.Log;

/**
 * Log and Base64 helpers of the security code.
 */
public final class CommonUtil {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Base64 without line breaks; null or empty input gives "".
     */
    public static String encodeBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
