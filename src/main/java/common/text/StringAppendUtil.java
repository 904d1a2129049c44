/*
 * Static helpers that build text. concat joins any values through one StringBuilder, and the
 * builder methods start or extend a builder the caller owns and return that same builder so calls
 * can be chained. fileExists checks a path on disk.
 */
package common.text;

import java.io.File;

/**
 * String joining helpers shared by the app's utilities.
 */
public final class StringAppendUtil {

    private StringAppendUtil() {
    }

    /**
     * Each part goes through StringBuilder.append(Object), so a null part is written as the text
     * null, and no parts at all give an empty string.
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static StringBuilder createBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder startBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends key, separator and value, e.g. "a", "=", "1" gives a=1.
     */
    public static StringBuilder appendPair(StringBuilder sb, String key, String separator, Object value) {
        return sb.append(key).append(separator).append(value);
    }

    /**
     * Appends the value, the closing character and the text that opens the next value.
     */
    public static StringBuilder appendValue(StringBuilder sb, Object value, char close, String next) {
        return sb.append(value).append(close).append(next);
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
