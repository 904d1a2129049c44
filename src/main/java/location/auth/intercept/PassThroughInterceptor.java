package location.auth.intercept;

import j.c0;
import j.e0;
import j.h0.h.f_2;
import j.x;

import java.io.IOException;

/**
 * 不处理任何请求
 */
public class PassThroughInterceptor implements x {

    @Override
    public e0 intercept(x.a chain) throws IOException {
        // Forwarded exactly as received, with no headers added.
        c0 request = ((f_2) chain).e;
        return ((f_2) chain).a(request);
    }
}
