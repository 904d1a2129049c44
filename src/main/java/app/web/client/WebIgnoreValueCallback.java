/*
 * Script-result callback for the third-party SDK web view that ignores the value; the shared
 * INSTANCE holds no state.
 */
package app.web.client;

import com.tencent.smtt.sdk.ValueCallback;

public final class WebIgnoreValueCallback implements ValueCallback<String> {
    public static final WebIgnoreValueCallback INSTANCE = new WebIgnoreValueCallback();

    @Override
    public final void onReceiveValue(String obj) {
        // The script result is not used.
    }
}
