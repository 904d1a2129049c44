/*
 * Script-result callback for the third-party SDK web view that drops its value; the stateless
 * INSTANCE can be shared.
 */
package app.web.client;

import com.tencent.smtt.sdk.ValueCallback;

public final class WebIgnoreValueCallbackAlt implements ValueCallback<String> {
    public static final WebIgnoreValueCallbackAlt INSTANCE = new WebIgnoreValueCallbackAlt();

    @Override
    public final void onReceiveValue(String obj) {
        // The script result is not used.
    }
}
