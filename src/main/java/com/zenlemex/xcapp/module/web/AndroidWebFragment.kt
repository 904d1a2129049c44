/*
 * Shows a web page in a WebView inside a lazily initialized fragment and connects it to native
 * camera, file picking, upload and download handling. The URL from the constructor is written into
 * the view model's saved state in init; if the fragment is created without one, it is read back
 * from there. lazyInit configures the WebView, its clients, the download listener and receiver and
 * the "ProtocolJsBridge" interface, then loads the URL. Native results return to the page through
 * javaCallJS, fed by onActivityResult and by the LiveData observers wired in observe. A back-press
 * callback exists only while the fragment is resumed and visible and the page has history.
 */
package com.zenlemex.xcapp.module.web

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import app.common.AppContext
import app.web.client.*
import app.style.FieldDescription
import com.zenlemex.jsbridge.JsBridgeConstants
import com.zenlemex.base_library.base.DataBindingConfig
import com.zenlemex.hbhzz.BR
import com.zenlemex.hbhzz.R
import com.zenlemex.xcapp.base.LazyVmFragment
import com.zenlemex.xcapp.databinding.FragmentAndroidWebBinding
import com.zenlemex.xcapp.model.MediaJsBean
import com.zenlemex.xcapp.module.web.jsimpl.ProtocolJsObject
import com.forjrking.lubankt.Luban
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_android_web.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AndroidWebFragment(url: String? = null) : LazyVmFragment<FragmentAndroidWebBinding>() {

    companion object {
        const val ZERO = 0
    }

    lateinit var webVM: WebVM

    val CAMERA_REQUEST_CODE = 1
    val FILE_REQUEST_CODE = 2

    /**
     * Set true only by lazyInit. addBackPressedCallback checks it first, so webView is never
     * queried before it has been set up.
     */
    private var isInitWebView: Boolean = false

    @JvmField
    var dialog: AlertDialog ? = null

    /**
     * Updated in onHiddenChanged so that onResume does not register the back callback for a
     * fragment that is hidden.
     */
    var mIsHidden: Boolean = false // 当前碎片是否被隐藏
    private var downloadReceiver: DownloadCompleteReceiver? = null

    private var backPressedCallback: OnBackPressedCallback? = null

    @FieldDescription
    var loadUrl: String? = null

    init {
        if (url != null) {
            loadUrl = url
        }
    }

    /**
     * Registers at most one callback, and only if the page can go back at the moment of the call.
     * The check runs on resume and when the fragment is shown, not on each navigation.
     */
    fun addBackPressedCallback() {
        if (!isInitWebView) {
            return
        }
        if (!webView.canGoBack() || backPressedCallback != null) {
            return
        }
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (webView.canGoBack()) webView.goBack()
                // With no history left the callback steps aside and the press leaves the screen
                else { removeBackPressedCallback(); requireActivity().onBackPressedDispatcher.onBackPressed() }

            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            backPressedCallback!!
        )
    }

    /**
     * Clearing the field lets addBackPressedCallback register a fresh callback later.
     */
    fun removeBackPressedCallback() {
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_android_web, webVM).apply {
            put(BR.vm, webVM)
        }
    }

    override fun getLayoutId() = R.layout.fragment_android_web

    /**
     * A URL from the constructor wins and is saved. Otherwise the saved value is used, which stays
     * null if nothing was ever stored.
     */
    override fun init(savedInstanceState: Bundle?) {
        if (loadUrl == null) {
            loadUrl = webVM.savedState.get("loadUrl") as String?
        } else {
            webVM.savedState.set("loadUrl", loadUrl!!)
        }
    }

    override fun initViewModel() {
        webVM = getFragmentViewModel(WebVM::class.java)
    }

    override fun lazyInit() {
        isInitWebView = true
        webView.apply {
            settings.apply {
                javaScriptEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                loadWithOverviewMode = true
                domStorageEnabled= true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportZoom(true)
                allowUniversalAccessFromFileURLs = false
                allowContentAccess = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
            }

            webViewClient = AndroidWebPageClient(this@AndroidWebFragment)
            webVM.progress.set(100)

            webChromeClient = AndroidWebProgressChromeClient(this@AndroidWebFragment)

            //加入一个下载监听
            setDownloadListener(AndroidWebDownloadListener(this@AndroidWebFragment))
            //广播监听系统的下载完成事件
            downloadReceiver = DownloadCompleteReceiver()
            val filter = IntentFilter()
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // Registered on mContext and unregistered in onDestroy. The field stays null if
            // lazyInit never ran, so onDestroy then skips unregistering.
            mContext.registerReceiver(downloadReceiver, filter)
            //设置js调用本地接口
            addJavascriptInterface(ProtocolJsObject(this@AndroidWebFragment), "ProtocolJsBridge")
        }
        // With a null URL nothing is loaded and the WebView stays blank.
        loadUrl?.let { webView?.loadUrl(it) }
    }


    /**
     * Java调用JS的方式
     */
    fun javaCallJS(method: String, parameter: String = "") {
        // Dispatches to the main thread because WebView calls must run on the UI thread. An empty
        // parameter produces a call with no arguments.
        GlobalScope.launch(Dispatchers.Main) {
            if (parameter.isEmpty()) {
                webView.evaluateJavascript(
                    "javascript:$method()",
                    WebFileCallbackIgnore.INSTANCE
                )
            } else {
                // 转义参数,使其在单引号字符串中保持原样
                val escaped = parameter.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r")
                webView.evaluateJavascript(
                    "javascript:$method('$escaped')",
                    WebFileCallbackIgnoreAlt.INSTANCE
                )
            }
        }
    }


    @FieldDescription
    private var statusBarColor: String? = null

    @FieldDescription
    private var statusBarLight: Boolean = false


    /**
     * Each observer receives this fragment so it can act on the page as results arrive from the
     * view model.
     */
    override fun observe() {
        webVM.compressErrorLiveData.observe(this, WebCompressErrorObserver(this))
        webVM.uploadErrorLiveData.observe(this, WebUploadErrorObserver(this))
        webVM.fileListLiveData.observe(this, WebUploadedFilesObserver(this))
        webVM.cameraCallbackLiveData.observe(this, WebCameraResultObserver(this))
        webVM.compressProgressLiveData.observe(this, WebCompressProgressObserver(this))
        webVM.uploadProgressLiveData.observe(this, WebUploadProgressObserver(this))
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1 means a photo and 2 means a video. Both read the file path from the
        // "mediaPath" extra.
        if (requestCode == CAMERA_REQUEST_CODE) {
            // 拍照
            if (resultCode == 1) {
                data?.getStringExtra("mediaPath")?.let {
                    // The photo is compressed into the first external media directory with quality
                    // 82 and an ignore threshold of 200. On success, the page receives a
                    // MediaJsBean JSON with the output path and "0".
                    Luban.with(this)
                        .load(it)
                        .setOutPutDir(mContext.externalMediaDirs[ZERO].absolutePath)
                        .ignoreBy(200)
                        .quality(82)
                        .compressObserver {
                            onSuccess = { file ->
                                javaCallJS(
                                    JsBridgeConstants.ON_CAMERA_CALLBACK,
                                    Gson().toJson(MediaJsBean(file.absolutePath, "0"))
                                )
                            }
                        }
                        .launch()
                }
            // 录像
            } else if (resultCode == 2) {
                data?.getStringExtra("mediaPath")?.let {
                    // Video processing is handed to the view model. Its progress and errors reach
                    // the page through the observers set up in observe.
                    webVM.handleVideo(it)
                }
            }
        }
        if (requestCode == FILE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // If there is no data or no list, Gson serializes null as the text null, and that
                // is what the page receives.
                val list: List<String>? = data?.getStringArrayListExtra("extra_result_selection")
                javaCallJS(JsBridgeConstants.ON_SELECTED_FILES_CALLBACK, Gson().toJson(list))
            }
        }
    }

    /**
     * 下载广播监听器
     */
    private class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.run {
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                    val downId = getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    TextUtils.isEmpty(manager.getMimeTypeForDownloadedFile(downId))
                    manager.getUriForDownloadedFile(downId)
                }
            }
        }
    }

    override fun onDestroy() {
        // Paired with the registration in lazyInit, on the same context.
        downloadReceiver?.let { mContext.unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The WebView is destroyed with the view, while the download receiver lives until
        // onDestroy.
        webView.destroy()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsHidden = hidden
        // Hiding drops the back callback so a hidden page never takes back presses; showing it
        // again re-evaluates the page history.
        if (hidden) {
            removeBackPressedCallback()
        } else {
            addBackPressedCallback()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mIsHidden) {
            addBackPressedCallback()
        }
    }

    /**
     * Removing the callback on pause means only a resumed fragment intercepts back presses;
     * onResume adds it again when the fragment is visible.
     */
    override fun onPause() {
        super.onPause()
        removeBackPressedCallback()
    }

    override fun setStatusColor() {
        // The colour string goes through Color.parseColor, for example "#FF0000". When no colour
        // is set, the base class styling applies and statusBarLight is ignored.
        if (statusBarColor != null) {
            AppContext.statusBar(this).apply {
                setColor(Color.parseColor(statusBarColor!!))
                setLightMode(statusBarLight)
            }
        } else {
            super.setStatusColor()
        }
    }

    fun showDialog(message: String?) {
        // One non-cancelable dialog is created lazily and reused. Each call replaces its message
        // and shows it again.
        if (dialog == null) {
            dialog = AlertDialog.Builder(mContext).setCancelable(false).create()
        }
        dialog?.let { dialog ->
            dialog.setMessage(message)
            dialog.show()
        }
    }

}
