/*
 * Handles a button of the location permission dialog. It cancels the dialog, then acts on the
 * permission check result it was built with. A Denied result asks again for fine location if that
 * permission is listed, otherwise for background location. A DeniedForever result opens this app's
 * system settings page. Any other result only closes the dialog.
 */
package app.inspection.observer;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

import app.permission.LoginCheckResult;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final LoginCheckResult result;
    public final InspectionFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        LoginCheckResult result = this.result;
        InspectionFragment fragment = this.fragment;
        // result must be non-null; the check throws before the dialog is cancelled.
        Intrinsics.checkNotNullParameter(result, "$result");
        dialogInterface.cancel();
        if (result instanceof LoginCheckResult.Denied) {
            LoginCheckResult.Denied denied = (LoginCheckResult.Denied) result;

            // Fine location takes precedence: when both permissions are denied, only the fine
            // location request is made here.
            if (ArraysKt.contains(denied.permission, Manifest.permission.ACCESS_FINE_LOCATION)) {
                fragment.requestLocationPermission();

            } else if (ArraysKt.contains(denied.permission, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                fragment.requestBackgroundLocation();
            }
        } else if (result instanceof LoginCheckResult.DeniedForever) {
            // Permission can no longer be requested; open the app's system settings
            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            final String packageName = fragment.getMContext().getPackageName();
            // The data URI is package: followed by the app's package name, which points the
            // settings screen at this app.
            intent.setData(Uri.parse(Intrinsics.stringPlus("package:", packageName)));
            fragment.startActivity(intent);
            return;
        }
    }

    public PermissionDialogClickListener(LoginCheckResult result, InspectionFragment fragment) {
        this.result = result;
        this.fragment = fragment;
    }
}
