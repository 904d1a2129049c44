/*
 * After each page load, adds or removes the fragment's back-press callback depending on whether
 * the page has history.
 */
package com.zenlemex.xcapp.module.details

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/** Takes over the back press while the detail page has history, and gives it up when it has none. */
class DetailWebViewClient(private val fragment: DetailFragment) : WebViewClient() {
    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        if (webView?.canGoBack() == true) {
            // A hidden fragment gets no callback, so it does not take back presses.
            if (!fragment.mIsHidden) fragment.addBackPressedCallback()
        } else {
            fragment.removeBackPressedCallback()
        }
    }
}
