/*
 * Returns fresh random bytes from one SecureRandom shared by all calls; a length of 0 gives an
 * empty array, and a negative length throws when the array is created.
 */
package security.crypto.util;

import java.security.SecureRandom;

/**
 * 安全随机数
 */
public final class RandomUtil {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param length 字节数
     * @return 新生成的随机字节
     */
    public static byte[] generateBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
