/*
 * Handles a permission-check result for the Xcrw JS bridge: on grant it asks the bridge for the
 * location, and on either denial it sends the user to this app's details page in system settings.
 */
package app.web.jsevent;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.permission.LoginCheckResult;

import com.zenlemex.xcapp.module.web.jsimpl.XcrwJsObject;

public final class XcrwPermissionObserver implements Observer {
    public final XcrwJsObject xcrwJsObject;

    public XcrwPermissionObserver(XcrwJsObject xcrwJsObject) {
        this.xcrwJsObject = xcrwJsObject;
    }

    /**
     * Granted asks for the location. DeniedForever and Denied both open the same app details page in
     * system settings. Any other result does nothing.
     */
    @Override
    public final void onChanged(Object value) {
        XcrwJsObject xcrwJsObject = this.xcrwJsObject;
        LoginCheckResult result = (LoginCheckResult) value;
        boolean granted = result instanceof LoginCheckResult.Granted;
        if (granted) {
            // The location is requested only on a Granted result, never on Denied or
            // DeniedForever.
            xcrwJsObject.requestLocation();
        } else if (result instanceof LoginCheckResult.DeniedForever) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            StringBuilder builder = new StringBuilder("package:");
            // The package name comes from the fragment's getMContext here, not getMActivity as in
            // the media observers.
            builder.append(xcrwJsObject.fragment.getMContext().getPackageName());
            intent.setData(Uri.parse(builder.toString()));
            xcrwJsObject.fragment.startActivity(intent);
        } else if (result instanceof LoginCheckResult.Denied) {
            Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            StringBuilder builder2 = new StringBuilder("package:");
            builder2.append(xcrwJsObject.fragment.getMContext().getPackageName());
            intent2.setData(Uri.parse(builder2.toString()));
            xcrwJsObject.fragment.startActivity(intent2);
        }
    }
}
