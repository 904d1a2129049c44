/*
 * Forwards each request to the rest of the chain untouched and returns its response as is.
 */
package location.auth.intercept;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

/**
 * 不处理任何请求
 */
public class PassThroughInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }
}
