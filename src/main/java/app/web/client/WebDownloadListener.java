/*
 * Handles a download request from the third-party SDK web view used by WebFragment by asking for
 * confirmation in a cancelable dialog. Confirming hands url, content disposition and MIME type to
 * WebDownloadStartListener. Cancelling uses WebDownloadCancelDialogListener. User agent and
 * content length are unused.
 */
package app.web.client;

import androidx.appcompat.app.AlertDialog;

import com.zenlemex.xcapp.module.web.WebFragment;
import com.tencent.smtt.sdk.DownloadListener;

public final class WebDownloadListener implements DownloadListener {
    public WebDownloadListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    public final WebFragment fragment;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(fragment.getMContext()).setCancelable(true)
                .setMessage("\u662f\u5426\u4e0b\u8f7d\u8be5\u6587\u4ef6\uff1f").setNegativeButton("\u53d6\u6d88", WebDownloadCancelDialogListener.INSTANCE)
                .setPositiveButton("\u4e0b\u8f7d", new WebDownloadStartListener(fragment, url, contentDisposition, mimetype)).show();
    }
}
