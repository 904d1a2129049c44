package location.auth.intercept;

import android.content.SharedPreferences;

import app.location.lite.common.base.log.Logger;
import app.location.util2.CredentialPreferences;
import app.location.util2.SignMessageReq;
import app.location.lite.common.base.util.sign.CredentialCache;
import app.location.lite.common.base.util.sign.TssSigner;

import com.huawei.location.lite.common.http.exception.AuthException;
import com.huawei.location.lite.common.http.exception.ErrorCode;
import com.huawei.location.lite.common.util.tss.TssException;

import j.c0;
import j.e0;
import j.h0.h.f_2;
import j.x;

import java.io.IOException;

/**
 * 鉴权拦截器，支持401重试和凭据重签名
 */
public class RetryInterceptor extends BaseSignInterceptor {
    /**
     * Counts 401 responses for the current intercept call; reset at its start.
     */
    public int retryCount = 0;

    /**
     * Flow on repeated 401s: send 1 gets 401 and count is 1, so it resends. Send 2 gets 401 and
     * count is 2, so it resends. Send 3 gets 401 and count is 3, so it clears the credential and
     * re-signs. Send 4 gets 401 and count is 4, so that response is returned. At most four sends.
     */
    public final e0 proceedWithRetry(x.a chain, c0 request) throws IOException {
        f_2 chainImpl = (f_2) chain;
        e0 response = chainImpl.b(request, chainImpl.b, chainImpl.c);
        if (response.c == ErrorCode.HTTP_UNAUTHORIZED.code) {
            retryCount++;
            if (retryCount > 3) {
                return response;
            }

            if (retryCount == 3) {
                // 第三次请求失败，删除凭证后重新签名
                TssSigner signer = TssSigner.getInstance();
                // Clears both the cached and stored credential while holding TssSigner.LOCK.
                synchronized (TssSigner.LOCK) {
                    CredentialCache credentialCache = signer.credentialCache;
                    if (credentialCache != null) {
                        credentialCache.clear();
                    }
                    SharedPreferences preferences = new CredentialPreferences("location_credential").preferences;
                    if (preferences != null) {
                        try {
                            // A failed removal is only logged; re-signing below still runs.
                            preferences.edit().remove("location_credential").commit();
                        } catch (Exception e) {
                            Logger.e("LocationPreferences", "remove fail");
                        }
                    }
                }
                // Re-signing keeps the X-Request-ID if exactly one was sent.
                request = signRequest(request);
            }
            return proceedWithRetry(chainImpl, request);
        }

        return response;
    }

    @Override
    public e0 intercept(x.a chain) throws IOException {
        retryCount = 0;
        c0 request = ((f_2) chain).e;
        return proceedWithRetry(chain, request);
    }

    @Override
    public c0 buildSignedRequest(c0 request, SignMessageReq signMessageReq) throws IOException {
        // TssException is rethrown as AuthException with the same error code.
        try {
            String auth = TssSigner.getInstance().sign(signMessageReq);
            c0.a builder = new c0.a(request);
            builder.c.a("authorization", auth);
            request = builder.a();
        } catch (TssException e) {
            throw new AuthException(e.errorCode);
        }
        return request;
    }
}
