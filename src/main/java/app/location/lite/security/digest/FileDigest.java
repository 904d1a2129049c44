/*
 * Reads the file into the digest in 8 KB chunks, so the whole file is never in memory.
 * Try-with-resources closes the stream on every path, including the null returns.
 */
package app.location.lite.security.digest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex digest of a file (hashType is a MessageDigest name, e.g. SHA-384); null when the
 * file can't be read or the type is unknown.
 */
public final class FileDigest {

    private FileDigest() {
    }

    public static String digest(String path, String hashType) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance(hashType);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x keeps the leading zero and treats bytes as unsigned: 0x0a gives "0a" and -1
                // gives "ff". SHA-384 gives 48 bytes, which is 96 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
