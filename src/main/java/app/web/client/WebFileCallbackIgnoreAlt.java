/*
 * Platform WebView script-result callback that drops whatever value it receives; the stateless
 * INSTANCE can be shared freely.
 */
package app.web.client;

import android.webkit.ValueCallback;

public final class WebFileCallbackIgnoreAlt implements ValueCallback<String> {
    public static final WebFileCallbackIgnoreAlt INSTANCE = new WebFileCallbackIgnoreAlt();

    @Override
    public final void onReceiveValue(String obj) {
        // The script result is not used.
    }
}
