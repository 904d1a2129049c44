package location.auth.intercept;

import android.text.TextUtils;

import app.location.lite.common.base.log.Logger;
import app.location.util2.SignMessageReq;

import j.c0;
import j.x;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * Builds the signing input from a request; subclasses decide how the signature is attached.
 */
public abstract class BaseSignInterceptor implements x {

    public c0 signRequest(c0 request) throws IOException {
        // Stays empty when request.d is null, so a request without one is still signed.
        String data = "";
        if (request.d != null) {
            k.f_2 buffer = new k.f_2();
            request.d.writeTo(buffer);
            data = buffer.z();
        }

        String transId = null;
        List<String> requestIdList = request.c.i("X-Request-ID");
        // Reuses the X-Request-ID only when exactly one is present; zero or several are ignored.
        if (requestIdList.size() == 1) {
            transId = requestIdList.get(0);
        }

        String httpMethod = request.b;
        String url = request.a_4.i;
        SignMessageReq signMessageReq = new SignMessageReq(null);

        // A missing or empty id gets a random UUID instead.
        if (TextUtils.isEmpty(transId)) {
            Logger.d("SignMessageReq", "create transId");
            transId = UUID.randomUUID().toString();
        }

        signMessageReq.url = url;
        signMessageReq.transId = transId;
        signMessageReq.method = httpMethod;
        signMessageReq.body = data;

        return buildSignedRequest(request, signMessageReq);
    }

    public abstract c0 buildSignedRequest(c0 request, SignMessageReq signMessageReq) throws IOException;
}
