/*
 * Signs every request before sending it: signRequest collects the body, method, URL and
 * transaction id, and buildSignedRequest asks TssSigner for a signature that goes into an
 * authorization header.
 */
package location.auth.intercept;

import com.huawei.location.lite.common.http.exception.AuthException;
import com.huawei.location.lite.common.util.tss.TssException;

import app.location.util.SignMessageReq;
import app.location.lite.common.base.util.sign.TssSigner;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class SignInterceptor extends BaseSignInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        request = signRequest(request);
        return chain.proceed(request);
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
