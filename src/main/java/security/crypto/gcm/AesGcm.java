/*
 * Encrypts and decrypts bytes with AES in GCM mode, using a 12-byte IV and a 128-bit
 * authentication tag built by gcmParameterSpec. encryptToBase64 draws a fresh 12-byte IV, passes
 * the UTF-8 bytes of the text to encrypt, and joins the encoded IV with the encoded ciphertext.
 * decrypt takes raw bytes laid out as a 12-byte IV followed by ciphertext and tag. Bad parameters
 * and cipher failures are logged and return an empty array or an empty string rather than
 * throwing.
 */
package security.crypto.gcm;

import android.text.TextUtils;

import app.location.util.CommonUtil;
import security.crypto.util.RandomUtil;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 基于AES/GCM的加解密算法
 */
public final class AesGcm {

    public static byte[] decrypt(byte[] cryptogram, byte[] key) {
        byte[] iv = new byte[12];
        // Input must hold at least 12 bytes, because the copies here run before any check; a null
        // or shorter array throws instead of returning empty.
        System.arraycopy(cryptogram, 0, iv, 0, 12);

        byte[] encryptedData = new byte[cryptogram.length - 12];
        System.arraycopy(cryptogram, 12, encryptedData, 0, cryptogram.length - 12);

        // A 12-byte input leaves zero bytes of ciphertext, so it skips decryption and returns an
        // empty array, as does a key shorter than 16 bytes.
        if (encryptedData.length != 0 && key != null && key.length >= 16) {
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
                Cipher e = Cipher.getInstance("AES/GCM/NoPadding");
                e.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec(iv));
                // doFinal checks the tag. A wrong key or altered bytes raises a
                // GeneralSecurityException, which is caught and logged, and the method then falls
                // through to an empty result.
                return e.doFinal(encryptedData);
            } catch (GeneralSecurityException ex) {
                CommonUtil.log("AesGcm", "GCM decrypt data exception: " + ex.getMessage());
            }
        }

        return new byte[0];
    }

    /**
     * <注意>加密过程需要注意密钥长度
     *
     * @param rawString 待加密的字符串
     * @param key 密钥
     * @return cipherText 编码后的IV与密文拼接结果，参数不合法或加密失败时为空字符串
     */
    public static String encryptToBase64(String rawString, byte[] key) {
        if (TextUtils.isEmpty(rawString) || key == null || key.length < 16) {
            return "";
        }
        // Each call makes a new IV, and it is emitted with the ciphertext so the receiver can use
        // the same IV.
        byte[] iv = RandomUtil.generateBytes(12);
        byte[] encryptedData = new byte[0];
        if (!TextUtils.isEmpty(rawString) && key.length >= 16 && iv.length >= 12) {
            try {
                byte[] binaryPlainText = rawString.getBytes("UTF-8");
                encryptedData = encrypt(binaryPlainText, key, iv);
            } catch (UnsupportedEncodingException e) {
                CommonUtil.log("AesGcm", "GCM encrypt data error" + e.getMessage());
            }
        } else {
            CommonUtil.log("AesGcm", "gcm encrypt param is not right");
        }

        // IV and ciphertext are encoded separately and then concatenated. A reader must know the
        // encoded IV's length to split them.
        return (encryptedData == null || encryptedData.length == 0) ? "" : CommonUtil.encodeBytes(iv) + CommonUtil.encodeBytes(encryptedData);
    }

    /**
     * <注意>加密过程需要注意密钥长度
     *
     * @param plainText 明文
     * @param cipherKey 密钥
     * @param iv 初始向量
     * @return encryptedData 密文，参数不合法或加密失败时为空数组
     */
    public static byte[] encrypt(byte[] plainText, byte[] cipherKey, byte[] iv) {
        // A null iv throws at iv.length instead of taking this branch.
        if (plainText == null || plainText.length == 0 || cipherKey == null || cipherKey.length < 16 || iv.length < 12) {
            CommonUtil.log("AesGcm", "gcm encrypt param is not right");
            return new byte[0];
        } else {
            try {
                SecretKeySpec secretKeySpec = new SecretKeySpec(cipherKey, "AES");
                Cipher e = Cipher.getInstance("AES/GCM/NoPadding");
                e.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmParameterSpec(iv));
                // GCM output is the plaintext length plus the 16 tag bytes, so 5 bytes in gives 21
                // bytes out.
                return e.doFinal(plainText);
            } catch (GeneralSecurityException ex) {
                CommonUtil.log("AesGcm", "GCM encrypt data error" + ex.getMessage());
                return new byte[0];
            }
        }
    }

    public static AlgorithmParameterSpec gcmParameterSpec(byte[] iv) {
        return new GCMParameterSpec(128, iv);
    }

}
