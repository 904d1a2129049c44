/*
 * Handler for the "去允许" button of the permission dialog. It closes the dialog and then acts on the
 * result captured at construction. A plain denial requests the permission again, and a permanent
 * denial opens this package's system app-details settings screen, where the permission can be
 * granted by hand. Any other result only closes the dialog.
 */
package app.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zenlemex.xcapp.module.login.LoginFragment;
import app.permission.LoginCheckResult;

public final class PermissionResultClickListener implements DialogInterface.OnClickListener {
    public final LoginCheckResult result;
    public final LoginFragment loginFragment;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final LoginCheckResult loginCheckResult = this.result;
        dialogInterface.cancel();
        if (loginCheckResult instanceof LoginCheckResult.Denied) {
            loginFragment.requestPermission();
        }
        else if (loginCheckResult instanceof LoginCheckResult.DeniedForever) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + loginFragment.getMContext().getPackageName()));
            loginFragment.startActivity(intent);
        }
    }

    public PermissionResultClickListener(LoginCheckResult result, LoginFragment loginFragment) {
        this.result = result;
        this.loginFragment = loginFragment;
    }
}
