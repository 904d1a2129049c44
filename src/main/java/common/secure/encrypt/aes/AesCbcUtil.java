/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding under a hex-encoded key. The output is
 * the hex of the IV followed by the hex of the ciphertext. encrypt draws a new random IV on every
 * call, so the same input gives different output each time. decrypt takes the first 16 bytes back
 * off as the IV. Bad hex, short input, a wrong key length or bad padding all surface as
 * GeneralSecurityException.
 */
package common.secure.encrypt.aes;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with a hex key (16, 24 or 32 bytes); the text is hex of a random 16-byte IV followed by
 * the cipher text of the UTF-8 content.
 */
public final class AesCbcUtil {

    private AesCbcUtil() {
    }

    public static String encrypt(String content, String hexKey) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        // A new random IV for each message. It is stored in front of the ciphertext because
        // decrypt needs it.
        new SecureRandom().nextBytes(iv);
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, hexKey, iv).doFinal(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Example: 3 UTF-8 bytes pad to one 16-byte block, so the result is 32 IV hex chars plus
        // 32 ciphertext hex chars, 64 in total.
        return toHex(iv) + toHex(encrypted);
    }

    public static String decrypt(String content, String hexKey) throws GeneralSecurityException {
        byte[] data = fromHex(content);
        // Sixteen bytes or fewer hold at most the IV, with no ciphertext block after it.
        if (data.length <= 16) {
            throw new GeneralSecurityException("cipher text too short");
        }
        byte[] iv = java.util.Arrays.copyOf(data, 16);
        // The offset form skips the 16 IV bytes without copying the rest of the array.
        byte[] plain = cipher(Cipher.DECRYPT_MODE, hexKey, iv).doFinal(data, 16, data.length - 16);
        return new String(plain, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String hexKey, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(fromHex(hexKey), "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask removes the sign extension of Java's signed bytes. Example: -1 gives (b >>
            // 4) = -1, and & 0xf makes it 15, so the byte is written as "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    private static byte[] fromHex(String hex) throws GeneralSecurityException {
        // Two hex chars make one byte, so an odd length cannot be decoded.
        if (hex.length() % 2 != 0) {
            throw new GeneralSecurityException("odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            // Character.digit returns -1 for a char outside 0-9, a-f and A-F.
            if (high < 0 || low < 0) {
                throw new GeneralSecurityException("not hex");
            }
            // Example: "a3" gives high 10 and low 3, so (10 << 4) | 3 is 163, which the cast
            // stores as -93.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
