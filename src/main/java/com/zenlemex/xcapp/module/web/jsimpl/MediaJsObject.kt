/*
 * Connects a web page's JavaScript calls to the device camera and audio recorder. The photo, video
 * and camera calls store the caller's index in curCameraIndex. They then move to the main thread
 * and either start CameraXActivity with a capture mode or request permissions and pass the result
 * to a CameraLaunchObserver. startAudio stores its index and starts the shared
 * MediaRecorderHelper, or it requests audio permissions. stopAudio stops recording and returns the
 * recorder's playpath with curAudioIndex as JSON.
 */
package com.zenlemex.xcapp.module.web.jsimpl

import android.Manifest
import android.content.Intent
import android.webkit.JavascriptInterface
import app.common.AppContext
import app.web.jsevent.AppSettingsObserver
import app.web.jsevent.CameraLaunchObserver
import com.zenlemex.jsbridge.MediaJsBridge
import com.zenlemex.xcapp.base.BaseFragment
import app.media.MediaRecorderHelper
import app.permission.PermissionRequester
import com.zenlemex.xcapp.model.MediaJsBean
import com.zenlemex.xcapp.module.cameraX.CameraXActivity
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MediaJsObject(@JvmField val fragment: BaseFragment<*>) : MediaJsBridge{
//permission declaring
    private val mPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val mAudioPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmField
    var curCameraIndex = ""
    var curAudioIndex = ""
    /**
     * The helper is created on the first audio call, using the fragment's context.
     */
    val recorderHelper: MediaRecorderHelper by lazy {  MediaRecorderHelper.getInstance(fragment.mContext) }
    //launch camera
    private fun launchCamera(captureMode: Int) {
        // 检查权限
        if (
            AppContext.hasPermission(fragment.mContext, Manifest.permission.CAMERA) &&
            AppContext.hasPermission(fragment.mContext, Manifest.permission.RECORD_AUDIO) &&
            AppContext.hasPermission(fragment.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            val intent = Intent(fragment.mActivity, CameraXActivity::class.java)
            intent.putExtra("captureMode", captureMode)
            // The result comes back to the fragment with request code 1.
            fragment.startActivityForResult(intent, 1)
        } else {
            // 申请权限
            val req = PermissionRequester(fragment)
            val data = req.request(*mPermissions)
            // If request returns null, nothing is observed and nothing further happens on this
            // call.
            data?.observe(fragment, CameraLaunchObserver(this, captureMode))
        }
    }

//record audio
    @JavascriptInterface
    override fun startAudio(index: String) {
        curAudioIndex = index
        // Methods marked @JavascriptInterface run on a WebView background thread, so the
        // permission check and the recorder start are moved to the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            if (
                AppContext.hasPermission(fragment.mContext, Manifest.permission.RECORD_AUDIO) &&
                AppContext.hasPermission(fragment.mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                recorderHelper.startRecorder()
            } else {
                val req = PermissionRequester(fragment)
                val data = req.request(*mAudioPermissions)
                data?.observe(fragment, AppSettingsObserver(this@MediaJsObject))
            }
        }
    }
    //take photo (capture mode 257)
    @JavascriptInterface
    override fun takePhoto(index: String) {
        curCameraIndex = index
        GlobalScope.launch(Dispatchers.Main) {
            launchCamera(257)
        }
    }
    //take video (capture mode 258)
    @JavascriptInterface
    override fun takeVideo(index: String) {
        curCameraIndex = index
        GlobalScope.launch(Dispatchers.Main) {
            launchCamera(258)
        }
    }

    // photo or video (capture mode 259)
    @JavascriptInterface
    override fun openCamera(index: String) {
        curCameraIndex = index
        GlobalScope.launch(Dispatchers.Main) {
            launchCamera(259)
        }
    }

    @JavascriptInterface
    override fun stopAudio(): String {
        recorderHelper.stopRecorder()
        // This runs synchronously on the bridge thread, so the page gets the JSON string as the
        // return value of its call.
        return Gson().toJson(MediaJsBean(recorderHelper.playpath, curAudioIndex))
    }

    @JavascriptInterface
    override fun cancelAudio() {
        // Recording stops but nothing is returned, so the page gets no path.
        recorderHelper.stopRecorder()
    }
}
