/*
 * Dialog button handler that dismisses the dialog and then calls requestPermission on the login
 * fragment again, so declining here leads back into the permission request.
 */
package app.login;

import android.content.DialogInterface;

import com.zenlemex.xcapp.module.login.LoginFragment;

public final class LoginCancelListener implements DialogInterface.OnClickListener {
    public final LoginFragment loginFragment;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
        loginFragment.requestPermission();
    }

    public LoginCancelListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }
}
