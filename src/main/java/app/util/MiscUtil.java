/*
 * Helpers for building and checking 32-character hex IDs and for turning a throwable's stack trace
 * into text.
 */
package app.util;

import android.text.TextUtils;

import app.analytics.AnalyticsUtil;
import common.text.StringAppendUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MiscUtil {
    public static MiscUtil instance;

    public static MiscUtil getInstance() {
        if (instance == null)
            instance = new MiscUtil();
        return instance;
    }

    /**
     * The random integer runs from 1 to 99,999,999, and the first 16 characters of its digest
     * follow a hex timestamp shifted by lastSeen milliseconds. The digest must be at least 16
     * characters long, or substring throws.
     */
    public static String generateIdWithOffset(long lastSeen) {
        int intRandom = (int) (Math.random() * 9.9999999E07 + 1.0);
        String digest = AnalyticsUtil.digest(String.valueOf(intRandom));
        digest = digest.substring(0, 16);
        String hex = Long.toHexString(System.currentTimeMillis() + lastSeen);
        // "0" + hex + digest is left-padded to 32 characters, with the padding spaces turned into
        // 'f'. For example, an 11-digit hex time gives 1 + 11 + 16 = 28 characters, which gets
        // four leading 'f's.
        String result = String.format("%32s", StringAppendUtil.concat("0", hex, digest)).replace(' ', 'f');
        return result;
    }

    /**
     * Same construction as generateIdWithOffset with an offset of zero.
     */
    public static String generateId() {
        int intRandom = (int) (Math.random() * 9.9999999E07 + 1.0);
        String digest = AnalyticsUtil.digest(String.valueOf(intRandom));
        digest = digest.substring(0, 16);
        String hex = Long.toHexString(System.currentTimeMillis());
        String result = String.format("%32s", StringAppendUtil.concat("0", hex, digest)).replace(' ', 'f');
        return result;
    }

    public StringBuffer getStackTraceString(Throwable tr) {
        Throwable t = tr;
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.getBuffer();
    }

    /**
     * Accepts exactly 32 characters from 0-9 and a-f, so uppercase hex fails. Null or empty input
     * returns false before the pattern is compiled.
     */
    public boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        String regex = "^[0-9a-f]{32}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(id);
        return matcher.matches();
    }
}
