/*
 * Hosts a web page and bridges it to native features. lazyInit configures the WebView, attaches
 * its clients, download listener and five JavaScript interface objects, then loads loadUrl. Native
 * results reach the page through javaCallJS, either from onActivityResult or from the webVM
 * LiveData observers registered in observe. Back presses go to the WebView's history only while
 * the fragment is resumed and visible, through a single OnBackPressedCallback that is added and
 * removed as that state changes.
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
import com.zenlemex.xcapp.databinding.FragmentWebBinding
import com.zenlemex.xcapp.model.MediaJsBean
import com.zenlemex.xcapp.model.UpFilesResponse
import app.inspection.observer.TipDialog
import com.zenlemex.xcapp.module.web.jsimpl.CommonJsObject
import com.zenlemex.xcapp.module.web.jsimpl.FileJsObject
import com.zenlemex.xcapp.module.web.jsimpl.MediaJsObject
import com.zenlemex.xcapp.module.web.jsimpl.ProtocolJsObject
import com.zenlemex.xcapp.module.web.jsimpl.XcrwJsObject
import app.media.MediaRecorderHelper
import com.forjrking.lubankt.Luban
import com.google.gson.Gson
import com.tencent.smtt.sdk.WebSettings
import kotlinx.android.synthetic.main.fragment_web.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebFragment(url: String? = null) : LazyVmFragment<FragmentWebBinding>() {
    /**
     * Assigned in initViewModel; init, observe, getDataBindingConfig and lazyInit all read it, so
     * reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var webVM: WebVM

    @field:FieldDescription
    var loadUrl: String? = url

    override fun getLayoutId(): Int = R.layout.fragment_web

    override fun initViewModel() {
        webVM = getFragmentViewModel(WebVM::class.java)
    }

    @field:FieldDescription
    private var statusBarColor: String? = null

    @field:FieldDescription
    private var statusBarLight = false

    @JvmField
    var tipDialog: TipDialog? = null

    /**
     * A fragment built without a url takes it from webVM.params, and one built with a url stores
     * it there.
     */
    override fun init(savedInstanceState: Bundle?) {
        if (loadUrl == null) {
            loadUrl = webVM.params["loadUrl"]
        } else {
            // The !! cannot fail because this branch runs only when loadUrl is non-null.
            webVM.params["loadUrl"] = loadUrl!!
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_web, webVM).apply {
            put(BR.vm, webVM)
        }
    }

    override fun observe() {
        webVM.apply {
            //注册监听视频压缩后错误信息
            compressErrorLiveData.observe(this@WebFragment, AndroidWebCompressErrorObserver(this@WebFragment))
            //注册监听视频异常
            uploadErrorLiveData.observe(this@WebFragment, WebUploadErrorAlertObserver(this@WebFragment))
            //注册监听图片和文件获取
            fileListLiveData.observe(this@WebFragment, FileListObserver(this@WebFragment))
            //注册监听文件重复
            duplicateFileLiveData.observe(this@WebFragment, WebDuplicateFileObserver(this@WebFragment))
            //注册监听拍照录像
            cameraCallbackLiveData.observe(this@WebFragment, WebCameraCallbackObserver(this@WebFragment))
            //录像和录制音频压缩进度
            compressProgressLiveData.observe(this@WebFragment, WebCompressProgressTextObserver(this@WebFragment))
            //录像和录制音频上传进度
            uploadProgressLiveData.observe(this@WebFragment, WebUploadProgressTextObserver(this@WebFragment))
        }
    }

    /**
     * A value such as "#FFFFFF" tints the bar, with light mode taken from statusBarLight; a null
     * color defers to the base implementation, and Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    override fun setStatusColor() {
        statusBarColor?.let {
            AppContext.statusBar(this).apply {
                setColor(Color.parseColor(it))
                setLightMode(statusBarLight)
            }
        } ?: super.setStatusColor()
    }

    @JvmField
    var dialog: AlertDialog? = null
    /**
     * Set at the start of lazyInit; until then addBackPressedCallback returns early, because the
     * WebView has not been configured.
     */
    private var isInitWebView = false

    override fun lazyInit() {
        isInitWebView = true
        webView.settings.javaScriptEnabled = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.settings.loadWithOverviewMode = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        //支持放大缩小
        webView.settings.setSupportZoom(true)
        //开启缓存
        webView.settings.setAppCacheEnabled(true)
        // Pages loaded from file URLs get no access to other files or origins, while the WebView
        // itself may still load file and content URLs.
        webView.settings.setAllowUniversalAccessFromFileURLs(false)
        webView.settings.allowContentAccess = true
        webView.settings.allowFileAccess = true
        webView.settings.setAllowFileAccessFromFileURLs(false)

        //监听webview渲染(H5页面)
        webView.webViewClient = WebPageClient(this@WebFragment)

        webVM.progress.set(100)

        //支持webview进度条控制
        webView.webChromeClient = WebProgressChromeClient(this@WebFragment)

        //支持文件下载
        webView.setDownloadListener(
            WebDownloadListener(this@WebFragment)
        )
        //注册广播，监听下载完成
        downloadReceiver = DownloadCompleteReceiver()
        // Registered on mContext for download-complete broadcasts only, and unregistered in
        // onDestroy.
        val filter = IntentFilter()
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        mContext.registerReceiver(downloadReceiver, filter)

        // Kept in a field because onActivityResult reads curCameraIndex and onDestroyView reads
        // curAudioIndex from this same instance.
        mediaJsObject = MediaJsObject(this@WebFragment)
        // The second argument is the global name the page uses to reach the object, for example
        // window.MediaJsBridge.
        webView.addJavascriptInterface(mediaJsObject, "MediaJsBridge")
        webView.addJavascriptInterface(CommonJsObject(this), "CommonJsBridge")
        webView.addJavascriptInterface(XcrwJsObject(this), "XcrwJsBridge")
        webView.addJavascriptInterface(FileJsObject(this), "FileJsBridge")
        webView.addJavascriptInterface(
            ProtocolJsObject(this), "ProtocolJsBridge"
        )

        //加载自定义url
        loadUrl?.let {
            webView?.loadUrl(it)
        }
    }

    /**
     * Runs on the main thread and is skipped when webView is null. An empty parameter gives
     * method(); otherwise the parameter is wrapped in single quotes, so method onX with parameter
     * [1] becomes javascript:onX('[1]').
     */
    fun javaCallJS(method: String, parameter: String = "") {
        GlobalScope.launch(Dispatchers.Main) {

            if (parameter.isEmpty()) {
                webView?.evaluateJavascript(
                    "javascript:" + method + "()",
                    WebIgnoreValueCallback.INSTANCE
                )
            } else {
                webView?.evaluateJavascript(
                    "javascript:$method('$parameter')", WebIgnoreValueCallbackAlt.INSTANCE
                )
            }
        }
    }

    /**
     * One non-cancelable dialog is created on first use and reused; each call replaces its message
     * and shows it again.
     */
    fun showDialog(message: String) {
        if (dialog == null) {
            dialog = AlertDialog.Builder(mContext).setCancelable(false).create()
        }
        dialog?.apply {
            setMessage(message)
            show()
        }
    }

    /**
     * Holds the last onHiddenChanged value, so that onResume does not register back handling while
     * the fragment is hidden.
     */
    var mIsHidden = false

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsHidden = hidden
        if (hidden) {
            removeBackPressedCallback()
        } else {
            addBackPressedCallback()
        }
    }

    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * 添加系统后退事件
     */
    fun addBackPressedCallback() {
        if (!isInitWebView) return
        // Registers only when the page has history and no callback exists yet, so repeated resume
        // or show calls never add a second one.
        if (webView.canGoBack() && backPressedCallback == null) {
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (webView.canGoBack()) webView.goBack()
                    // With no history left the callback steps aside and the press leaves the screen
                    else { removeBackPressedCallback(); requireActivity().onBackPressedDispatcher.onBackPressed() }
                }
            }
            requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback!!)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!mIsHidden) {
            addBackPressedCallback()
        }
    }

    /**
     * Removing on pause and re-adding on resume means back presses reach the WebView only while
     * this fragment is in front.
     */
    override fun onPause() {
        super.onPause()
        removeBackPressedCallback()
    }

    fun removeBackPressedCallback() {
        backPressedCallback?.run {
            remove()
            backPressedCallback = null
        }
    }

    /**
     * 录像和录制音频相关
     */
    @JvmField
    var mediaJsObject: MediaJsObject? = null

    /**
     * For request 1 the captured file arrives in the mediaPath extra. A photo (result 1) is
     * compressed by Luban into the first external media directory, and the page then receives its
     * new path with the camera index, which defaults to "0". A video (result 2) goes to
     * webVM.handleVideo. Other result codes, or a missing extra, do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            //拍摄录制
            1 -> {
                when (resultCode) {
                    //拍照
                    1 -> {
                        data?.getStringExtra("mediaPath")?.let {
                            Luban.with(this).load(it).setOutPutDir(mContext.externalMediaDirs[0].absolutePath)
                                .ignoreBy(200)
                                .quality(82)
                                .compressObserver {
                                    onSuccess = { file ->
                                        javaCallJS(
                                            JsBridgeConstants.ON_CAMERA_CALLBACK,
                                            Gson().toJson(
                                                MediaJsBean(
                                                    file.absolutePath, mediaJsObject?.curCameraIndex ?: "0"
                                                )
                                            )
                                        )
                                    }
                                }.launch()
                        }
                    }
                    //录像
                    2 -> {
                        data?.getStringExtra("mediaPath")?.let {
                            webVM.handleVideo(it)
                        }
                    }
                }
            }
            // With RESULT_OK but no data, Gson turns the null list into the text null, and the
            // page receives 'null'; other result codes send nothing.
            2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val result = data?.getStringArrayListExtra("extra_result_selection")
                        javaCallJS(
                            JsBridgeConstants.ON_SELECTED_FILES_CALLBACK, Gson().toJson(result)
                        )
                    }
                }
            }

        }
    }

    @JvmField
    val md5List = mutableListOf<String>()

    //上传成功后文件列表信息
    @JvmField
    var imageFileList = mutableListOf<UpFilesResponse.UpFilesBean>()

    var upFileList: List<String>? = null
    private var downloadReceiver: DownloadCompleteReceiver? = null

    override fun onDestroy() {
        // downloadReceiver is null if lazyInit never ran, and then no unregister is attempted.
        downloadReceiver?.let {
            mContext.unregisterReceiver(it)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // A non-empty curAudioIndex is taken to mean a recording is active, so it is stopped
        // through MediaRecorderHelper.
        webView.destroy()
        mediaJsObject?.curAudioIndex?.let {
            if (it.isNotEmpty()) {
                MediaRecorderHelper.getInstance(mContext).stopRecorder()
            }
        }
        super.onDestroyView()
    }

    /**
     * Being a nested class rather than an inner one, it holds no reference to the fragment. It
     * acts only on non-null download-complete intents and reads the download id, which is -1 when
     * the extra is missing. It then asks DownloadManager for that download's MIME type and URI.
     */
    class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                val downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                val downLoader =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val fileType = downLoader.getMimeTypeForDownloadedFile(downloadApkId)
                if (TextUtils.isEmpty(fileType)) {
                }
                val uri = downLoader.getUriForDownloadedFile(downloadApkId)
            }
        }
    }
}
