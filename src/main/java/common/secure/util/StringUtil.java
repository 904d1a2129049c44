/*
 * Thin wrappers over String.substring with the same bounds rules and exceptions.
 */
package common.secure.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static String substring(String text, int start) {
        return text.substring(start);
    }

    public static String substring(String text, int start, int end) {
        return text.substring(start, end);
    }
}
