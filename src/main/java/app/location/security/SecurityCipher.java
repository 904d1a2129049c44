package app.location.security;

/**
 * SDK加解密接口
 * 
 */
public interface SecurityCipher {

    /**
     * 解密接口
     */
    String decrypt(String alias, String content);

    /**
     * 加密接口
     */
    String encrypt(String alias, String content);
}
