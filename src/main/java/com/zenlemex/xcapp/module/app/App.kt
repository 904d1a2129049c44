/*
 * Application subclass that sets up process-wide SDKs at startup. It installs MultiDex when the
 * base context is attached. In onCreate it initializes MMKV, then sets up crash reporting, the X5
 * web engine, push registration and track upload, but only when phone-state permission is held and
 * StartupState.phoneStateChecked is false. Last, it starts SdkRegister unless its started flag is
 * already set.
 */
package com.zenlemex.xcapp.module.app

import android.Manifest
import android.content.Context
import androidx.multidex.MultiDex
import com.zenlemex.base_library.base.BaseApp
import com.zenlemex.xcapp.base.BaseVMApp
import com.zenlemex.xcapp.common.upgrade.UpgradeHelper
import com.zenlemex.xcapp.location.DataUploadManager
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk
import app.common.AppContext
import app.init.PushTokenCallback
import app.init.QbSdkInitCallback
import ext.main.app.common.startup.StartupState
import app.init.TrackUploader
import app.monitor.SdkRegister
import app.http.MonitorClient

class App : BaseVMApp(){
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes from secondary dex files can already load there.
        MultiDex.install(base)
    }
    override fun onCreate() {
        super.onCreate()
        // MMKV is set up first so later steps here that read MMKV storage find it ready.
        MMKV.initialize(this)
        val isGranted = AppContext.hasPermission(this,Manifest.permission.READ_PHONE_STATE)
        // 已获得读取手机状态权限且尚未初始化时，初始化 Bugly、X5、推送与轨迹上传
        if(isGranted && !StartupState.phoneStateChecked){ //判断读取手机权限有没有通过
            // The flag is raised before the SDK calls, so later passes skip this block while it
            // stays true.
            StartupState.phoneStateChecked = true
            AppContext.getAppViewModel()
            CrashReport.initCrashReport(BaseApp.baseApplication, UpgradeHelper.buglyAppId, false)
            val tbsSettings = HashMap<String, Any>()
            tbsSettings["use_speedy_classloader"] = true
            tbsSettings["use_dexloader_service"] = true
            // These TBS settings take effect because they are applied before initX5Environment
            // below.
            QbSdk.initTbsSettings(tbsSettings)
            val qbSdkCallback = QbSdkInitCallback()
            QbSdk.initX5Environment(BaseApp.baseApplication, qbSdkCallback)
            XGPushConfig.enableOtherPush(BaseApp.baseApplication, false)
            XGPushConfig.enableDebug(BaseApp.baseApplication, true)
            XGPushManager.registerPush(BaseApp.baseApplication, PushTokenCallback())
            DataUploadManager.getInstance().run {
                // The listener is assigned before uploadTrackPoints runs, so this upload reports
                // through TrackUploader.
                dataUploadListener = TrackUploader()
                uploadTrackPoints()
            }
        }
        //初始化 SDK 参数
        val sdkInitParams = SdkRegister.InitParams()
        sdkInitParams.apply {
            context = this@App
        }
        // SdkRegister is built only when started is false; lastCheckTime is stamped just before it.
        if (!SdkRegister.started){
            MonitorClient.getInstance().lastCheckTime = System.currentTimeMillis()
            SdkRegister(sdkInitParams, object : SdkRegister.Listener {})
        }
    }
}
