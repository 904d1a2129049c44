/*
 * Writes Android error logs whose tag carries a fixed prefix, optionally masking the message
 * first. mask keeps characters outside the whitelist and replaces every second whitelisted
 * character with '*'. logError always logs unmasked text, while logMaskedError masks only when
 * willMask is true.
 */
package security.log.mask;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class LogMasker {

    /**
     * 脱敏功能白名单过滤，正则过滤：允许出现的词为 a~z A~Z 0~9 汉字
     */
    public static final Pattern ALLOWED_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    /**
     * 选择待脱敏的字符串，进行脱敏操作
     *
     * @param original 待脱敏的字符串
     * @param willMask 是否进行脱敏
     * @return 脱敏后的字符串
     */
    public static String mask(String original, boolean willMask) {
        StringBuilder stringBuilder = new StringBuilder(512);
        // Null or empty input yields an empty string, whatever willMask is.
        if (TextUtils.isEmpty(original)) {
            return stringBuilder.toString();
        }
        if (!willMask) {
            stringBuilder.append(original);
            return stringBuilder.toString();
        }
        if (TextUtils.isEmpty(original)) {
            return original;
        }
        // A single character becomes "*" even if it is outside the whitelist, for example "-".
        if (original.length() == 1) {
            return String.valueOf('*');
        }
        // now counts only whitelisted characters, so other characters neither get masked nor shift
        // the alternation. For example, "ab-cd" becomes "a*-c*".
        int now = 1;
        StringBuilder buffer = new StringBuilder(original.length());
        for (int i = 0; i < original.length(); i++) {
            char cur = original.charAt(i);
            // 白名单内的字符每隔一个替换为 *
            if (ALLOWED_PATTERN.matcher(String.valueOf(cur)).matches()) {
                if (now % 2 == 0) {
                    cur = '*';
                }
                now++;
            }
            buffer.append(cur);
        }
        return buffer.toString();
    }

    /**
     * 将原始字符串不经脱敏直接作为错误日志打印出来
     *
     * @param tag 日志标签
     * @param clearText 待打印的字符串
     */
    public static void logError(String tag, String clearText) {
        if (TextUtils.isEmpty(clearText)) {
            return;
        }
        // With willMask false, mask returns the text unchanged.
        Log.e(buildTag(tag), mask(clearText, false));
    }

    /**
     * 根据 willMask 决定是否对原始字符串进行脱敏操作，并作为错误日志打印出来
     *
     * @param tag 日志标签
     * @param clearText 待脱敏的字符串
     * @param willMask 是否进行脱敏
     */
    public static void logMaskedError(String tag, String clearText, boolean willMask) {
        if (TextUtils.isEmpty(clearText)) {
            return;
        }
        Log.e(buildTag(tag), mask(clearText, willMask));
    }

    public static String buildTag(String tag) {
        return "SecurityComp10105306: " + tag;
    }
}
