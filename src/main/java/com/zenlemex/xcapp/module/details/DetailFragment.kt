/*
 * Shows a web page in a WebView inside a fragment, with a toolbar whose up action walks back
 * through page history before leaving the screen. initView sets up the toolbar, status bar colour
 * and WebView, then sets isInitWebView, which addBackPressedCallback checks before touching the
 * WebView. A system back callback is held only while the fragment is resumed and not hidden and
 * the page has history. It is removed on pause, on hide, or once history runs out. A null title
 * shows as an empty toolbar title, and a null loadUrl loads nothing.
 */
package com.zenlemex.xcapp.module.details

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.activity.OnBackPressedCallback
import app.common.ext.initToolbar
import app.common.AppContext
import app.details.web.DetailWebChromeClient
import app.style.FieldDescription
import com.zenlemex.hbhzz.BR
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.base_library.toolbar.CenterTitleToolbar
import com.zenlemex.xcapp.R
import com.zenlemex.xcapp.base.BaseFragment
import com.zenlemex.xcapp.databinding.FragmentDetailBinding
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class DetailFragment : BaseFragment<FragmentDetailBinding>() {
    private var isInitWebView = false
    /**
     * Mirrors the last onHiddenChanged value so onResume does not re-register the back callback
     * for a hidden fragment.
     */
    var mIsHidden = false

    lateinit var detailVM: DetailVM

    /**
     * Null means no callback is registered; addBackPressedCallback relies on this to avoid adding
     * a second one.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    @FieldDescription
    private var loadUrl: String? = null

    @FieldDescription
    private var title: String? = null

    /**
     * Registers only when the WebView is configured, can go back and no callback exists yet. If
     * the page has no history at this moment, nothing is added and back leaves normally until the
     * next resume or unhide.
     */
    fun addBackPressedCallback() {
        if (!isInitWebView) {
            return
        }

        if (requireView().findViewById<WebView>(R.id.webView).canGoBack() && backPressedCallback == null) {
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val webView = requireView().findViewById<WebView>(R.id.webView)

                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        // With no history left the callback steps aside and the press leaves the screen
                        removeBackPressedCallback()
                        // Because the callback was removed just before, this dispatch reaches the
                        // next handler instead of looping back into this one.
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            }

            requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback!!)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        com.zenlemex.hbhzz.R.layout.fragment_detail, detailVM
    ).apply {
        // binding variable id of the view model
        put(BR.vm, detailVM)
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    override fun initView() {

        // Up mirrors the back callback: step back in page history if possible, otherwise navigate
        // up out of the fragment.
        requireView().findViewById<CenterTitleToolbar>(R.id.toolbar).initToolbar(mContext, title ?: "") {
            val webView = requireView().findViewById<WebView>(R.id.webView)

            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                nav()?.navigateUp()
            }
        }

        AppContext.statusBar(this).apply {
            val sp: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)

            val colorPrimary = mContext.resources.getColor(com.zenlemex.hbhzz.R.color.colorPrimary)
            // A stored colour is used only if it is exactly 0 or fully opaque. For example,
            // 0xFF2196F3 (alpha 255) is kept, while 0x80FF0000 (alpha 128) falls back to
            // colorPrimary.
            val mColor = sp.getInt("color", colorPrimary)

            setColor(if (mColor == 0 || Color.alpha(mColor) == 255) mColor else colorPrimary)
            setLightMode(false)
        }

        isInitWebView = true

        requireView().findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            settings.loadWithOverviewMode = true

            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportZoom(true)
            settings.setAppCacheEnabled(true)
            settings.setAllowUniversalAccessFromFileURLs(false)
            settings.setAllowContentAccess(true)
            settings.setAllowFileAccess(true)
            settings.setAllowFileAccessFromFileURLs(false)
            webViewClient = DetailWebViewClient(this@DetailFragment)
            detailVM.progress.set(100)
            setWebChromeClient(DetailWebChromeClient(this@DetailFragment))
            loadUrl?.let {
                loadUrl(it)
            }
        }
    }

    override fun initViewModel() {
        // detailVM is lateinit, so getDataBindingConfig and initView throw if they run before this
        // assignment.
        detailVM = getActivityViewModel(DetailVM::class.java)
    }

    override fun getLayoutId(): Int? = com.zenlemex.hbhzz.R.layout.fragment_detail

    override fun observe() {
    }

    override fun onDestroyView() {
        // The view is fetched before super.onDestroyView so the WebView is destroyed while
        // requireView still returns it.
        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.destroy()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsHidden = hidden
        if (hidden) {
            removeBackPressedCallback()
        } else {
            addBackPressedCallback()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which re-adds the callback only when the fragment is not hidden.
        removeBackPressedCallback()
    }

    override fun onResume() {
        super.onResume()
        if (!mIsHidden) {
            addBackPressedCallback()
        }
    }

    fun removeBackPressedCallback() {
        backPressedCallback?.let {
            it.remove()
            backPressedCallback = null
        }
    }

}
