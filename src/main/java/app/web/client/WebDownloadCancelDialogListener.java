/*
 * Dialog button handler that only cancels its dialog; the stateless INSTANCE is the negative
 * button of WebDownloadListener's confirmation dialog.
 */
package app.web.client;

import android.content.DialogInterface;

public final class WebDownloadCancelDialogListener implements DialogInterface.OnClickListener {
    public static final WebDownloadCancelDialogListener INSTANCE = new WebDownloadCancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
