/*
 * Builds one OkHttp client per instance from a Builder's timeouts and switches that choose the
 * interceptor chain. Interceptors run in the order they are added, so CredentialInterceptor always
 * runs first, then the caller's own interceptor, then exactly one of the pass-through, retry and
 * sign interceptors. The no-argument constructor gives 10-second timeouts and the retrying signer.
 */
package app.http;

import java.util.concurrent.TimeUnit;

import location.auth.intercept.CredentialInterceptor;
import location.auth.intercept.PassThroughInterceptor;
import location.auth.intercept.RetryInterceptor;
import location.auth.intercept.SignInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The OkHttp client of the location requests: the token header, then signing (once, or with the
 * 401 retries) or none, and the caller's own interceptor when one is given.
 */
public class HttpClient {
    public final OkHttpClient httpClient;

    public HttpClient() {
        this(new Builder(), null, true, true);
    }

    public HttpClient(Builder builder, Interceptor interceptor, boolean needSign, boolean needRetry) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(new CredentialInterceptor());
        if (interceptor != null) {
            client.addInterceptor(interceptor);
        }
        // needRetry counts only when needSign is true; with needSign false the pass-through is
        // chosen whatever needRetry says.
        if (!needSign) {
            client.addInterceptor(new PassThroughInterceptor());
        } else if (needRetry) {
            client.addInterceptor(new RetryInterceptor());
        } else {
            client.addInterceptor(new SignInterceptor());
        }
        httpClient = client.build();
    }

    /** Timeouts in ms. */
    public static class Builder {
        public int connectTimeout = 10000;
        public int readTimeout = 10000;
    }
}
