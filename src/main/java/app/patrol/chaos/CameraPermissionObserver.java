package app.patrol.chaos;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.permission.LoginCheckResult;
import com.zenlemex.xcapp.module.cameraX.CameraXActivity;
import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment;

/**
 * Handles the answer to the permission request made from the camera option. Granted opens the
 * camera with the stored mode. DeniedForever and Denied open settings. Other results do nothing.
 */
public final class CameraPermissionObserver implements Observer {
    public final FourDisordersFragment $fragment;
    public final int $captureMode;

    public CameraPermissionObserver(FourDisordersFragment fragment, int i) {
        this.$fragment = fragment;
        this.$captureMode = i;
    }

    @Override
    public final void onChanged(Object obj) {
        FourDisordersFragment fragment = this.$fragment;
        int captureMode = this.$captureMode;
        LoginCheckResult result = (LoginCheckResult) obj;
        if (result instanceof LoginCheckResult.Granted) {
            // A detached fragment has no context, so the camera is not opened and no message is
            // shown.
            if (fragment.getContext() != null) {
                Intent intent = new Intent(fragment.getContext(), CameraXActivity.class);
                intent.putExtra("captureMode", captureMode);
                fragment.startActivityForResult(intent, fragment.REQUEST_CODE);
            }
        } else if (result instanceof LoginCheckResult.DeniedForever
                || result instanceof LoginCheckResult.Denied) {
            // Open the app's system settings page so the user can grant the permissions
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The settings action needs a "package:" URI to open this app's own page.
            intent.setData(Uri.parse("package:" + fragment.getMActivity().getPackageName()));
            fragment.startActivity(intent);
        }
    }
}
