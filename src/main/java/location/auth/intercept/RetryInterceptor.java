/*
 * Sends a request and resends it while the server answers 401, escalating on the third failure:
 * the stored credential is cleared from the TssSigner cache and from preferences, and the request
 * is signed again through signRequest before the next send. intercept resets the attempt counter
 * and starts the recursion in proceedWithRetry.
 */
package location.auth.intercept;

import android.content.SharedPreferences;

import common.util.log.Logger;
import app.location.util.CredentialPreferences;
import app.location.util.SignMessageReq;
import app.location.lite.common.base.util.sign.CredentialCache;
import app.location.lite.common.base.util.sign.TssSigner;

import com.huawei.location.lite.common.http.exception.AuthException;
import com.huawei.location.lite.common.http.exception.ErrorCode;
import com.huawei.location.lite.common.util.tss.TssException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

/**
 * 鉴权拦截器，支持401重试和凭据重签名
 */
public class RetryInterceptor extends BaseSignInterceptor {
    /**
     * Counts 401 answers for the request in progress; intercept sets it to zero before each new
     * request.
     */
    public int retryCount = 0;

    public final Response proceedWithRetry(Interceptor.Chain chain, Request request) throws IOException {
        Response response = chain.proceed(request);
        if (response.code() == ErrorCode.HTTP_UNAUTHORIZED.code) {
            retryCount++;
            // Trace: successive 401 answers push the count to 1, 2, 3, 4; the fourth 401 is
            // returned to the caller, so at most four sends happen.
            if (retryCount > 3) {
                return response;
            }
            // OkHttp refuses a new send while this answer is open.
            response.close();

            // Only the third 401 triggers credential removal and re-signing; the first two retries
            // resend the same request unchanged.
            if (retryCount == 3) {
                // 第三次请求失败，删除凭证后重新签名
                TssSigner signer = TssSigner.getInstance();
                // Clearing the cache and the preference under TssSigner.LOCK keeps both removals
                // together relative to other code holding that lock.
                synchronized (TssSigner.LOCK) {
                    CredentialCache credentialCache = signer.credentialCache;
                    if (credentialCache != null) {
                        credentialCache.clear();
                    }
                    SharedPreferences preferences = new CredentialPreferences("location_credential").preferences;
                    if (preferences != null) {
                        try {
                            preferences.edit().remove("location_credential").commit();
                        } catch (Exception e) {
                            Logger.error("LocationPreferences", "remove fail");
                        }
                    }
                }
                request = signRequest(request);
            }
            return proceedWithRetry(chain, request);
        }

        return response;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        retryCount = 0;
        Request request = chain.request();
        return proceedWithRetry(chain, request);
    }

    @Override
    public Request buildSignedRequest(Request request, SignMessageReq signMessageReq) throws IOException {
        try {
            String auth = TssSigner.getInstance().sign(signMessageReq);
            Request.Builder builder = request.newBuilder();
            builder.addHeader("authorization", auth);
            request = builder.build();
        } catch (TssException e) {
            throw new AuthException(e.errorCode);
        }
        return request;
    }
}
