package common.util.log;

import android.util.Log;

/**
 * Log lines of the upload and cell code.
 */
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
