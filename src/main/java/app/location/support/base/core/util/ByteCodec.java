/*
 * Passes straight through to android.util.Base64; decode throws IllegalArgumentException on
 * malformed text rather than returning null.
 */
package app.location.support.base.core.util;

import android.util.Base64;

/**
 * Base64 text of bytes; flags are android.util.Base64's.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }

    public static byte[] decode(String text, int flags) {
        return Base64.decode(text, flags);
    }
}
