/*
 * After clear, TssSigner's next sign reloads the secret from preferences.
 */
package app.location.lite.common.base.util.sign;

/**
 * The signing credential kept in memory once read or made.
 */
public class CredentialCache {
    public String secret;

    public void clear() {
        secret = null;
    }
}
