/*
 * Handles a tap on the camera option of a bottom sheet in FourDisordersFragment. If camera,
 * audio-recording and external-storage write permissions are all held, it starts CameraXActivity
 * for a result with capture mode 259. Otherwise it requests the fragment's permission list, and
 * CameraPermissionObserver opens the camera or the settings page once the answer arrives. The
 * sheet is dismissed in both branches.
 */
package app.patrol.chaos;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.zenlemex.xcapp.module.cameraX.CameraXActivity;
import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment;

import app.common.AppContext;
import app.permission.PermissionRequester;
import com.zenlemex.xcapp.common.dialog.BottomDialog;

import java.util.Arrays;

public final class CameraClickListener implements View.OnClickListener {
    public final FourDisordersFragment $fragment;
    public final BottomDialog $sheet;

    public CameraClickListener(FourDisordersFragment fragment, BottomDialog sheet) {
        this.$fragment = fragment;
        this.$sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        FourDisordersFragment fragment = this.$fragment;
        BottomDialog sheet = this.$sheet;
        if (AppContext.hasPermission(fragment.getMContext(), "android.permission.CAMERA")
                && AppContext.hasPermission(fragment.getMContext(), "android.permission.RECORD_AUDIO")
                && AppContext.hasPermission(fragment.getMContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // getContext returns null when the fragment is detached, and the launch is then
            // skipped without notice.
            Context context = fragment.getContext();
            if (context != null) {
                Intent intent = new Intent(context, CameraXActivity.class);
                // The same mode, 259, goes to CameraPermissionObserver below, so both paths open
                // the camera the same way.
                intent.putExtra("captureMode", 259);
                fragment.startActivityForResult(intent, fragment.REQUEST_CODE);
            }
        } else {
            PermissionRequester requester = new PermissionRequester(fragment);
            String[] permissions = fragment.mPermissions;
            // Arrays.copyOf hands the request its own copy of the fragment's permission array.
            LiveData data = requester.request(Arrays.copyOf(permissions, permissions.length));
            if (data != null) {
                data.observe(fragment, new CameraPermissionObserver(fragment, 259));
            }
        }
        // Runs whether the camera was started, skipped, or permission was requested.
        sheet.dismiss();
    }
}
