package location.auth.intercept;

import app.location.lite.common.base.token.AuthManager;
import app.location.lite.common.base.token.AuthToken;

import j.c0;
import j.e0;
import j.h0.h.f_2;
import j.x;

import java.io.IOException;

/**
 * Adds the current auth token to each outgoing request when one exists.
 */
public class CredentialInterceptor implements x {

    @Override
    public e0 intercept(x.a chain) throws IOException {
        c0 request = ((f_2) chain).e;
        AuthToken token = AuthManager.getInstance().getToken();
        if (token != null) {
            // 当token不为空时，在请求头中带上token
            c0.a builder = new c0.a(request);
            // The expiry is sent as a decimal string; a null token leaves the request unchanged.
            builder.c.a("expireTime", String.valueOf(token.expireTime));
            builder.c.a("token", token.token);
            request = builder.a();
        }
        return ((f_2) chain).a(request);
    }
}
