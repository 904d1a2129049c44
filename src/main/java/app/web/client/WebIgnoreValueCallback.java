package app.web.client;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Stateless, so one shared INSTANCE serves every script call.
 */
public final class WebIgnoreValueCallback implements ValueCallback {
    public static final WebIgnoreValueCallback INSTANCE = new WebIgnoreValueCallback();

    @Override
    public final void onReceiveValue(Object obj) {
        // The script result is not used.
    }
}
