/*
 * Adds the current token and its expiry time as headers to every outgoing request when AuthManager
 * holds a token, and otherwise forwards the request unchanged.
 */
package location.auth.intercept;

import app.location.lite.common.base.token.AuthManager;
import app.location.lite.common.base.token.AuthToken;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class CredentialInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        AuthToken token = AuthManager.getInstance().getToken();
        if (token != null) {
            // 当token不为空时，在请求头中带上token
            Request.Builder builder = request.newBuilder();
            // addHeader appends rather than replaces, so a request that already has these headers
            // carries both values.
            builder.addHeader("expireTime", String.valueOf(token.expireTime));
            builder.addHeader("token", token.token);
            request = builder.build();
        }
        return chain.proceed(request);
    }
}
