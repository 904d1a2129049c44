/*
 * Encrypts and decrypts strings with AES-CBC through the shared utility, using alias as the key
 * argument. Both methods check input first, then delegate. Every invalid input or thrown exception
 * produces a warning log and an empty string rather than an exception.
 */
package app.location.security;

import android.text.TextUtils;

import common.util.log.Logger;
import common.secure.encrypt.aes.AesCbcUtil;

/**
 * 对外提供数据加解密入口
 * 
 */
public class AesCipher implements SecurityCipher {

    private final static String SEC_NAME = "ACESecurity";

    @Override
    public String decrypt(String alias, String content) {
        StringBuilder errorMsg = null;
        if (content == null || content.length() <= 0) {
            errorMsg = new StringBuilder("securityParams is null");
        } else if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(content)) {
            errorMsg = new StringBuilder("decrypt alias or content is null");
        }

        if (null != errorMsg) {
            Logger.warn(SEC_NAME, errorMsg.toString());
            return "";
        }

        // Any exception from the utility is caught and logged without its details, then falls
        // through to the empty-string return.
        try {
            return AesCbcUtil.decrypt(content, alias);
        } catch (Exception e) {
            Logger.warn(SEC_NAME, "AesCbc decrypt failed");
        }
        return "";
    }

    @Override
    public String encrypt(String alias, String content) {

        StringBuilder errorMsg = null;
        if (content == null || content.length() <= 0) {
            errorMsg = new StringBuilder("securityParams is null");
        } else if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(content)) {
            errorMsg = new StringBuilder("encrypt alias or content is null");
        }

        if (null != errorMsg) {
            Logger.warn(SEC_NAME, errorMsg.toString());
            return "";
        }

        // Argument order is content then alias, matching decrypt.
        try {
            return AesCbcUtil.encrypt(content, alias);
        } catch (Exception e) {
            Logger.warn(SEC_NAME, "AesCbc encrypt failed");
        }
        return "";
    }
}
