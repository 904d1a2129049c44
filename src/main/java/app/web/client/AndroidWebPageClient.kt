/*
 * Reacts to page loads in the Android WebView of AndroidWebFragment. After each page finishes, it
 * sets the app view model's isHomePage flag and adds or removes the fragment's back-press
 * callback, depending on whether the WebView has history. Both shouldOverrideUrlLoading overloads
 * only log and return false, so every URL load stays inside the WebView.
 */
package app.web.client

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.style.logV
import com.zenlemex.xcapp.R
import com.zenlemex.xcapp.module.web.AndroidWebFragment

class AndroidWebPageClient(private val androidWebFragment: AndroidWebFragment) : WebViewClient() {

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        "onPageFinished: $url".logV()
        webView?.let {
            // A page counts as home when its URL equals loadUrl or loadUrl with "#/" appended, or
            // when the fragment's webView cannot go back. The flag is only written when its value
            // changes, so observers see no repeated updates.
            if (url == androidWebFragment.loadUrl || url == "${androidWebFragment.loadUrl}#/" || !androidWebFragment.requireView()
                    .findViewById<WebView>(R.id.webView).canGoBack()
            ) {
                //如果是首页 就先隐藏掉返回
                if (androidWebFragment.appViewModel.isHomePage.value != true) {
                    androidWebFragment.appViewModel.isHomePage.value = true
                }
            } else {
                if (androidWebFragment.appViewModel.isHomePage.value != false) {
                    androidWebFragment.appViewModel.isHomePage.value = false
                }
            }

            if (it.canGoBack()) {

                // The callback is only added while the fragment is not hidden. When there is no
                // history, it is removed whatever the hidden state.
                if (!androidWebFragment.mIsHidden) {
                    androidWebFragment.addBackPressedCallback()
                }
            } else {
                androidWebFragment.removeBackPressedCallback()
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
