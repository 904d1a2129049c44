/*
 * Mirrors the WebView's load progress into the fragment's detailVM: each callback stores the
 * percentage in progress and sets visible to true below 100 and to false at exactly 100.
 */
package app.details.web

import com.zenlemex.xcapp.module.details.DetailFragment
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 详情页加载的进度条
 */
class DetailWebChromeClient(val fragment: DetailFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        when {
            newProgress < 100 -> {
                fragment.detailVM.visible.set(true)
            }
            newProgress == 100 -> {
                fragment.detailVM.visible.set(false)
            }
        }
        fragment.detailVM.progress.set(newProgress)
    }
}
