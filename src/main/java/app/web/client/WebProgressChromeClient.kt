/*
 * Copies the Tencent WebView's load progress into webFragment.webVM on each change. Values under
 * 100 make the indicator visible, and 100 hides it.
 */
package app.web.client

import com.zenlemex.xcapp.module.web.WebFragment
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class WebProgressChromeClient(private val webFragment: WebFragment) :
    WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        when {
            newProgress < 100 -> webFragment.webVM.visible.set(true)
            newProgress == 100 -> webFragment.webVM.visible.set(false)
        }
        webFragment.webVM.progress.set(newProgress)
    }
}
