/*
 * Decodes Base64 text to bytes, accepting both the standard and URL-safe alphabets and skipping
 * whitespace. Any other character, or a lone trailing sextet, returns null.
 */
package app.network;

public class Base64Decoder {  
  
    public static byte[] decode(final String base64) {
        int length = base64.length();
        // Strips trailing '=' and whitespace, so padding is optional. An '=' anywhere else reaches
        // the character checks and returns null.
        while (length > 0) {
            final char ch = base64.charAt(length - 1);
            if (ch != '=' && ch != '\n' && ch != '\r' && ch != ' ' && ch != '\t')
                break;
            length--;
        }
        // Allows six bits per remaining character, so 8 characters give 6 bytes. Inner whitespace
        // makes this too large, which is why the result is trimmed at the end.
        final byte[] decoded = new byte[(int) ((long) length * 6L / 8L)];
        int index = 0;
        int bitBuffer = 0;
        int sextets = 0;
        for (int i = 0; i < length; i++) {
            final char base = base64.charAt(i);
            byte sextet;

            if (base >= 'A' && base <= 'Z')
                sextet = (byte)(base - 'A');
            else if (base >= 'a' && base <= 'z')
                sextet = (byte)(26 + (base - 'a'));
            else if (base >= '0' && base <= '9')
                sextet = (byte)(52 + (base - '0'));
            else if (base == '+' || base == '-')
                sextet = (byte)62;
            else if (base == '/' || base == '_')
                sextet = (byte)63;
            else if (base == '\n' || base == '\r' || base == ' ' || base == '\t')
                continue;
            else
                return null;
            bitBuffer = (bitBuffer << 6) | sextet;

            // Every fourth sextet completes 24 bits, which are written out as three bytes. The
            // byte casts discard older bits still held in the buffer.
            if (++sextets % 4 == 0) {
                decoded[index++] = (byte)(bitBuffer >> 16);
                decoded[index++] = (byte)(bitBuffer >> 8);
                decoded[index++] = (byte)bitBuffer;
            }
        }

        int leftover = sextets % 4;
        // One leftover sextet is less than a byte and is rejected. Two leftovers shift left by 12
        // to make one byte; three shift by 6 to make two.
        if (leftover == 1) {
            return null;
        }
        else if (leftover == 2) {
            bitBuffer <<= (6 * 2);

            decoded[index++] = (byte)(bitBuffer >> 16);
        }
        else if (leftover == 3) {
            bitBuffer <<= (6 * 1);

            decoded[index++] = (byte)(bitBuffer >> 16);
            decoded[index++] = (byte)(bitBuffer >> 8);
        }
        if (index == decoded.length) {
            return decoded;
        }
        else {
            final byte[] trimmed = new byte[index];
            System.arraycopy(decoded, 0, trimmed, 0, index);
            return trimmed;
        }
    }  
}
