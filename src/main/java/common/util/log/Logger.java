/*
 * Thin static wrappers that pass a tag and a message straight to android.util.Log at debug,
 * warning and error level.
 */
package common.util.log;

import android.util.Log;

/**
 * Log lines of the copied location and upload helpers.
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
