/*
 * Handles page loads for the Tencent smtt WebView of WebFragment. When a page finishes, it updates
 * isHomePage and the back-press callback from the finished URL and the view's history. Every URL
 * load is left to the WebView, because both overrides return false.
 */
package app.web.client

import app.style.logV
import com.zenlemex.xcapp.module.web.WebFragment
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class WebPageClient(private val webFragment: WebFragment) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        "onPageFinished: $url".logV()
        // A null webView ends the callback early. Otherwise the block runs with the WebView as
        // receiver, so canGoBack() checks this view's own history.
        with(webView ?: return) {
            if (url == webFragment.loadUrl || url == "${webFragment.loadUrl}#/" || !canGoBack()) {
                //如果是首页 就先隐藏掉返回
                if (webFragment.appViewModel.isHomePage.value != true) {
                    webFragment.appViewModel.isHomePage.value = true
                }
            } else {
                if (webFragment.appViewModel.isHomePage.value != false) {
                    webFragment.appViewModel.isHomePage.value = false
                }
            }
            if (canGoBack()) {
                if (!webFragment.mIsHidden) {
                    webFragment.addBackPressedCallback()
                }
            } else {
                webFragment.removeBackPressedCallback()
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        "shouldOverrideUrlLoading: $url".logV()
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        "shouldOverrideUrlLoading: ${request.url}".logV()
        return false
    }
}
