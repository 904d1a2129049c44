package location.auth.intercept;

import com.huawei.location.lite.common.http.exception.AuthException;
import com.huawei.location.lite.common.util.tss.TssException;

import app.location.util2.SignMessageReq;
import app.location.lite.common.base.util.sign.TssSigner;

import j.c0;
import j.e0;
import j.h0.h.f_2;
import j.x;

import java.io.IOException;

/**
 * Signs each request once before sending; a 401 is returned without retry.
 */
public class SignInterceptor extends BaseSignInterceptor {

    @Override
    public e0 intercept(x.a chain) throws IOException {
        c0 request = ((f_2) chain).e;
        // Signing happens before the request is passed on, so the authorization header is always
        // present.
        request = signRequest(request);
        return ((f_2) chain).a(request);
    }

    @Override
    public c0 buildSignedRequest(c0 request, SignMessageReq signMessageReq) throws IOException {
        try {
            String auth = TssSigner.getInstance().sign(signMessageReq);
            c0.a builder = new c0.a(request);
            builder.c.a("authorization", auth);
            request = builder.a();
        } catch (TssException e) {
            // Callers see only AuthException, carrying the signer's error code.
            throw new AuthException(e.errorCode);
        }
        return request;
    }
}
