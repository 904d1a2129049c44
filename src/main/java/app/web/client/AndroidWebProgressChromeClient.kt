/*
 * Mirrors the WebView's load progress into the fragment's webVM. Progress below 100 shows the
 * indicator, exactly 100 hides it, and the raw value is stored on every call.
 */
package app.web.client

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zenlemex.xcapp.module.web.AndroidWebFragment

class AndroidWebProgressChromeClient(private val androidWebFragment: AndroidWebFragment) :
    WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        when {
            newProgress < 100 -> androidWebFragment.webVM.visible.set(true)
            newProgress == 100 -> androidWebFragment.webVM.visible.set(false)
        }
        androidWebFragment.webVM.progress.set(newProgress)
    }
}
