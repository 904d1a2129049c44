/*
 * Acts on a permission check result for the login screen. Granted goes straight to loadData, and a
 * denied or permanently denied result shows a dialog whose "去允许" button is handled by
 * PermissionResultClickListener. The label of the other button decides whether dismissing it exits
 * the app. When that label is "取消", the crash reporting, X5 web core, push registration and track
 * upload SDKs are started before the dialog, guarded by StartupState.phoneStateChecked. Any other
 * result type is ignored.
 */
package app.login;

import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.base_library.base.BaseApp;
import com.zenlemex.xcapp.common.upgrade.UpgradeHelper;
import app.common.AppContext;
import app.init.PushTokenCallback;
import app.init.QbSdkInitCallback;
import ext.main.app.common.startup.StartupState;
import app.init.TrackUploader;
import com.zenlemex.xcapp.location.DataUploadManager;
import com.zenlemex.xcapp.module.login.LoginFragment;
import app.permission.LoginCheckResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public final class LoginPermissionObserver implements Observer {
    public final LoginFragment loginFragment;

    @Override
    public final void onChanged(final Object obj) {
        final LoginCheckResult loginCheckResult = (LoginCheckResult)obj;
        String str;
        // From API 30 up, a missing READ_PHONE_STATE permission makes the negative button "退出",
        // which finishes the activity. Otherwise it is "取消", which only closes the dialog.
        if (Build.VERSION.SDK_INT > 29 && !AppContext.hasPermission(loginFragment.getMContext(), "android.permission.READ_PHONE_STATE")) {
            str = "退出";
        }
        else {
            str = "取消";
        }
        if (loginCheckResult instanceof LoginCheckResult.Granted) {
            loginFragment.loadData();
        }
        else if (loginCheckResult instanceof LoginCheckResult.Denied || loginCheckResult instanceof LoginCheckResult.DeniedForever) {
            if ("取消".equals(str)) {
                // 第三方SDK只初始化一次
                if (!StartupState.phoneStateChecked) {
                    // The flag is set before any SDK call, so this block is not entered again even
                    // if one of the calls below throws.
                    StartupState.phoneStateChecked = true;
                    AppContext.getAppViewModel();
                    final UpgradeHelper upgradeHelper = UpgradeHelper.INSTANCE;
                    CrashReport.initCrashReport(BaseApp.getContext(), upgradeHelper.getBuglyAppId(), false);
                    final HashMap<String, Object> value = new HashMap<String, Object>();
                    final Boolean enabled = Boolean.TRUE;
                    value.put("use_speedy_classloader", enabled);
                    value.put("use_dexloader_service", enabled);
                    QbSdk.initTbsSettings(value);
                    QbSdk.initX5Environment(BaseApp.getContext(), new QbSdkInitCallback());
                    XGPushConfig.enableOtherPush(BaseApp.getContext(), false);
                    XGPushConfig.enableDebug(BaseApp.getContext(), true);
                    XGPushManager.registerPush(BaseApp.getContext(), new PushTokenCallback());
                    final DataUploadManager a2 = DataUploadManager.Companion.getInstance();
                    // The listener is attached before uploadTrackPoints is called, so the upload
                    // started here already goes through TrackUploader.
                    a2.setDataUploadListener(new TrackUploader());
                    a2.uploadTrackPoints();
                }
            }
            // setCancelable(false) lets the dialog close only through one of its two buttons, and
            // each button path is decided by the result and label captured here.
            new AlertDialog.Builder(loginFragment.getMContext()).setCancelable(false).setPositiveButton("去允许", new PermissionResultClickListener(loginCheckResult, loginFragment)).setNegativeButton(str, new ExitCancelClickListener(str, loginFragment)).setMessage("为保障应用正常提供服务，建议请开启权限").create().show();
        }
    }

    public LoginPermissionObserver(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }
}
