/*
 * Reacts to a permission result for MineFragment. When the result is Granted, or the camera
 * permission is in fact held despite a denial, it starts the HMS scan screen with request code 17.
 * Otherwise it shows a toast for a plain denial, or a settings dialog for a permanent one.
 */
package app.mine.repo;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.permission.LoginCheckResult;

import com.zenlemex.xcapp.module.main.mine.MineFragment;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import app.common.AppContext;

public final class ScanResultObserver implements Observer<LoginCheckResult> {
    public final MineFragment fragment;

    public ScanResultObserver(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onChanged(LoginCheckResult loginCheckResult) {
        MineFragment mineFragment = this.fragment;
        if (loginCheckResult instanceof LoginCheckResult.Granted) {
            Activity mActivity = mineFragment.getMActivity();
            // Request code 17 marks this scan when its result comes back, and the scan uses
            // default analyzer options.
            ScanUtil.startScan(mActivity, 17, new HmsScanAnalyzerOptions.Creator().create());
        } else if (loginCheckResult instanceof LoginCheckResult.Denied) {
            // A Denied result is checked again against the actual camera permission, so scanning
            // still starts if the permission is held; if it is not, only a toast asking for camera
            // access is shown.
            if (AppContext.hasPermission(mineFragment.getMContext(), "android.permission.CAMERA")) {
                Activity mActivity2 = mineFragment.getMActivity();
                ScanUtil.startScan(mActivity2, 17, new HmsScanAnalyzerOptions.Creator().create());
            } else {
                AppContext.showToast("需要打开相机权限才能使用该功能");
            }
        } else if (loginCheckResult instanceof LoginCheckResult.DeniedForever) {
            // With DeniedForever and no camera permission, the only route is the settings dialog. It
            // cannot be dismissed by back or outside touch, so a button must be chosen.
            if (AppContext.hasPermission(mineFragment.getMContext(), "android.permission.CAMERA")) {
                Activity mActivity3 = mineFragment.getMActivity();
                ScanUtil.startScan(mActivity3, 17, new HmsScanAnalyzerOptions.Creator().create());
                return;
            }
            // The positive button opens app settings through OpenSettingsClickListener, and the
            // negative button just cancels through the shared CancelDialogClickListener.
            new AlertDialog.Builder(mineFragment.getMContext()).setCancelable(false).setPositiveButton("确定", new OpenSettingsClickListener(mineFragment)).setNegativeButton("取消", CancelDialogClickListener.INSTANCE).setMessage("当前应用缺少【相机权限】权限，是否去开启？").create().show();
        }
    }
}
