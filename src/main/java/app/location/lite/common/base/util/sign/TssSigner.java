/*
 * secret() gives the Base64 credential, which is decoded into the HMAC key; sign computes the MAC
 * of the joined request fields and Base64-encodes it. secret() serves the in-memory copy first,
 * then the stored one, and only then makes and stores a new one, all under LOCK.
 */
package app.location.lite.common.base.util.sign;

import android.content.SharedPreferences;
import android.util.Base64;

import com.huawei.location.lite.common.http.exception.ErrorCode;
import com.huawei.location.lite.common.util.tss.TssException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.location.util.CredentialPreferences;
import app.location.util.SignMessageReq;

/**
 * Signs location requests with HMAC-SHA256 under the device's credential: a random secret kept in
 * the "location_credential" preferences (made on first use, made anew after it is removed).
 */
public class TssSigner {
    public static final Object LOCK = new Object();
    private static final TssSigner INSTANCE = new TssSigner();

    public final CredentialCache credentialCache = new CredentialCache();

    public static TssSigner getInstance() {
        return INSTANCE;
    }

    /** The authorization value: tid and the Base64 HMAC of method, url, payload and tid. */
    public String sign(SignMessageReq req) throws TssException {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.decode(secret(), Base64.NO_WRAP), "HmacSHA256"));
            // Fields are joined with "&" in this order, and a null field becomes the text "null".
            // Example: POST, /a, {} and t1 give "POST&/a&{}&t1".
            String text = req.method + "&" + req.url + "&" + req.payload + "&" + req.tid;
            byte[] signature = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // A 32-byte SHA-256 MAC is 44 Base64 characters without wrapping.
            return "HMAC-SHA256 tid=" + req.tid + ",signature=" + Base64.encodeToString(signature, Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new TssException(ErrorCode.TSS_SIGN_FAILED, e);
        }
    }

    private String secret() {
        synchronized (LOCK) {
            if (credentialCache.secret == null) {
                SharedPreferences preferences = new CredentialPreferences("location_credential").preferences;
                String stored = preferences.getString("location_credential", null);
                if (stored == null) {
                    byte[] bytes = new byte[32];
                    new SecureRandom().nextBytes(bytes);
                    stored = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    // commit writes before returning, while LOCK is still held, so two threads of
                    // this process never each make a secret.
                    preferences.edit().putString("location_credential", stored).commit();
                }
                credentialCache.secret = stored;
            }
            return credentialCache.secret;
        }
    }
}
