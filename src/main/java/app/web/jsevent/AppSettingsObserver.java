/*
 * Acts on a permission-check result for the media JS bridge, either starting its recorder or
 * sending the user to this app's page in system settings so the permission can be changed there.
 */
package app.web.jsevent;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.permission.LoginCheckResult;

import com.zenlemex.xcapp.module.web.jsimpl.MediaJsObject;

public final class AppSettingsObserver implements Observer {
    public final MediaJsObject mediaJsObject;

    public AppSettingsObserver(MediaJsObject mediaJsObject) {
        this.mediaJsObject = mediaJsObject;
    }

    /**
     * Granted starts the recorder. DeniedForever or Denied opens the app's details page in system
     * settings. Any other result does nothing.
     */
    @Override
    public final void onChanged(Object value) {
        MediaJsObject mediaJsObject = this.mediaJsObject;
        LoginCheckResult result = (LoginCheckResult) value;
        if (result instanceof LoginCheckResult.Granted) {
            mediaJsObject.getRecorderHelper().startRecorder();
        } else if ((result instanceof LoginCheckResult.DeniedForever) || (result instanceof LoginCheckResult.Denied)) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The data URI is "package:" followed by the host activity's package name, which tells
            // the settings screen which app's details page to open.
            StringBuilder builder = new StringBuilder("package:");
            builder.append(mediaJsObject.fragment.getMActivity().getPackageName());
            intent.setData(Uri.parse(builder.toString()));
            mediaJsObject.fragment.startActivity(intent);
        }
    }
}
