package app.network

import com.azhon.appupdate.manager.DownloadManager

/** The download of the new version's apk, kept past the dialog that started it. */
object DownloadHolder {
    var manager: DownloadManager? = null
}
