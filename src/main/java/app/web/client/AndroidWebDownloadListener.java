/*
 * Handles a download request from the platform WebView by asking the user to confirm in a
 * cancelable dialog. The positive button passes url, content disposition and MIME type to
 * WebDownloadConfirmListener, which queues the download. The negative button uses the shared
 * WebDownloadCancelListener. User agent and content length are not used.
 */
package app.web.client;

import android.webkit.DownloadListener;

import androidx.appcompat.app.AlertDialog;

import com.zenlemex.xcapp.module.web.AndroidWebFragment;

public final class AndroidWebDownloadListener implements DownloadListener {
    public AndroidWebDownloadListener(AndroidWebFragment fragment) {
        this.fragment = fragment;
    }

    public final AndroidWebFragment fragment;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(fragment.getMContext()).setCancelable(true)
                .setMessage("\u662f\u5426\u4e0b\u8f7d\u8be5\u6587\u4ef6\uff1f").setNegativeButton("\u53d6\u6d88", WebDownloadCancelListener.INSTANCE)
                .setPositiveButton("\u4e0b\u8f7d", new WebDownloadConfirmListener(fragment, url, contentDisposition, mimetype)).show();
    }
}
