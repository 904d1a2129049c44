/*
 * Gathers what a request signature covers and hands it to a subclass: signRequest copies the body
 * as UTF-8 text, the method, the full URL and a transaction id into a SignMessageReq, then calls
 * buildSignedRequest, which returns the request to send. Subclasses call signRequest from their
 * own intercept.
 */
package location.auth.intercept;

import android.text.TextUtils;

import common.util.log.Logger;
import app.location.util.SignMessageReq;

import okhttp3.Request;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public abstract class BaseSignInterceptor implements Interceptor {

    public Request signRequest(Request request) throws IOException {
        // Stays empty when request.body() is null, so a request without one is still signed.
        String data = "";
        if (request.body() != null) {
            okio.Buffer buffer = new okio.Buffer();
            // Copies the body bytes so the signature covers exactly the payload that is sent.
            request.body().writeTo(buffer);
            data = buffer.readUtf8();
        }

        String transId = null;
        List<String> requestIdList = request.headers("X-Request-ID");
        // The header id is used only when exactly one X-Request-ID is present; zero or duplicate
        // values fall through to a fresh UUID below.
        if (requestIdList.size() == 1) {
            transId = requestIdList.get(0);
        }

        String httpMethod = request.method();
        String url = request.url().toString();
        SignMessageReq signMessageReq = new SignMessageReq(null);

        // Also covers an X-Request-ID header that is present but empty.
        if (TextUtils.isEmpty(transId)) {
            Logger.debug("SignMessageReq", "create transId");
            transId = UUID.randomUUID().toString();
        }

        signMessageReq.url = url;
        signMessageReq.tid = transId;
        signMessageReq.method = httpMethod;
        signMessageReq.payload = data;

        return buildSignedRequest(request, signMessageReq);
    }

    public abstract Request buildSignedRequest(Request request, SignMessageReq signMessageReq) throws IOException;
}
