package common.text;

/** String joins that the code spells out as calls. */
public final class StringAppendUtil {
    private StringAppendUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
