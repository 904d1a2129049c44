/*
 * Dialog button handler that only cancels its dialog; the stateless INSTANCE is
 * AndroidWebDownloadListener's negative button.
 */
package app.web.client;

import android.content.DialogInterface;

public final class WebDownloadCancelListener implements DialogInterface.OnClickListener {
    public static final WebDownloadCancelListener INSTANCE = new WebDownloadCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
