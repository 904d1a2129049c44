/*
 * Handles a permission-check result for the media JS bridge's camera request: on grant it opens
 * CameraXActivity with the capture mode this observer was built with, and on either denial it
 * opens this app's page in system settings.
 */
package app.web.jsevent;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.permission.LoginCheckResult;

import com.zenlemex.xcapp.module.cameraX.CameraXActivity;
import com.zenlemex.xcapp.module.web.jsimpl.MediaJsObject;

public final class CameraLaunchObserver implements Observer {
    public final MediaJsObject mediaJsObject;
    public final int captureMode;

    public CameraLaunchObserver(MediaJsObject mediaJsObject, int captureMode) {
        this.mediaJsObject = mediaJsObject;
        this.captureMode = captureMode;
    }

    /**
     * Granted opens the camera in the requested mode. DeniedForever or Denied sends the user to the
     * app's details page in system settings. Any other result does nothing.
     */
    @Override
    public final void onChanged(Object value) {
        MediaJsObject mediaJsObject = this.mediaJsObject;
        int captureMode = this.captureMode;
        LoginCheckResult result = (LoginCheckResult) value;
        if (result instanceof LoginCheckResult.Granted) {
            Intent intent = new Intent(mediaJsObject.fragment.getMActivity(), CameraXActivity.class);
            // The mode is fixed when the observer is built and reaches the activity only through
            // the captureMode extra.
            intent.putExtra("captureMode", captureMode);
            // Started for a result with request code 1, so the camera's result returns to the
            // fragment's onActivityResult under that code.
            mediaJsObject.fragment.startActivityForResult(intent, 1);
        } else if ((result instanceof LoginCheckResult.DeniedForever) || (result instanceof LoginCheckResult.Denied)) {
            Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // Builds "package:" plus the host activity's package name, the data the app-details
            // settings action uses to pick the app.
            StringBuilder builder = new StringBuilder("package:");
            builder.append(mediaJsObject.fragment.getMActivity().getPackageName());
            intent2.setData(Uri.parse(builder.toString()));
            mediaJsObject.fragment.startActivity(intent2);
        }
    }
}
