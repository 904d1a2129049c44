/*
 * Runs when the user confirms a download from AndroidWebDownloadListener's dialog. It dismisses
 * the dialog and, for an http or https url, builds a DownloadManager request that saves into the
 * public Downloads directory. The file name comes from FileNameUtils, worked out from url, content
 * disposition and MIME type. The request is then queued with the system download service. Any
 * other scheme returns after the dismissal without downloading.
 */
package app.web.client;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.zenlemex.xcapp.module.web.AndroidWebFragment;

import app.network.FileNameUtils;

public final class WebDownloadConfirmListener implements DialogInterface.OnClickListener {
    public WebDownloadConfirmListener(AndroidWebFragment fragment, String url, String contentDisposition, String mimetype) {
        this.fragment = fragment;
        this.url = url;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
    }

    public final AndroidWebFragment fragment;
    public final String url;
    public final String contentDisposition;
    public final String mimetype;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismissed before the scheme check so the dialog closes even when nothing will be
        // downloaded.
        dialogInterface.dismiss();
        Uri uri = Uri.parse(url);
        // DownloadManager fetches only http and https addresses; a blob: or data: address is not fetched.
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.allowScanningByMediaScanner();
        // 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED, so the notification shows during the download
        // and stays after it completes.
        request.setNotificationVisibility(1);
        request.setAllowedOverMetered(true);
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(true);
        String fileName = FileNameUtils.resolveFileName(url, contentDisposition, mimetype);
        // Puts the file in the shared Downloads folder, where other apps and the downloads UI can
        // see it.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // "download" is the value of Context.DOWNLOAD_SERVICE; the context comes from the
        // fragment's getMContext().
        DownloadManager downloadManager = (DownloadManager) fragment.getMContext().getSystemService("download");
        downloadManager.enqueue(request);
    }
}
