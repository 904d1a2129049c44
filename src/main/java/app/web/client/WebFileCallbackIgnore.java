/*
 * Platform WebView script-result callback that drops the value; its stateless INSTANCE can be
 * shared.
 */
package app.web.client;

import android.webkit.ValueCallback;

public final class WebFileCallbackIgnore implements ValueCallback<String> {
    public static final WebFileCallbackIgnore INSTANCE = new WebFileCallbackIgnore();

    @Override
    public final void onReceiveValue(String obj) {
        // The script result is not used.
    }
}
