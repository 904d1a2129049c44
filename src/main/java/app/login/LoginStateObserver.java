/*
 * When the observed flag becomes true, loads login data if checkPermission passes, or else
 * requests permissions and stops. A false value does nothing.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.login.LoginFragment;

public final class LoginStateObserver implements Observer {
    public final LoginFragment loginFragment;

    @Override
    public final void onChanged(final Object obj) {
        final Boolean b = (Boolean)obj;
        if (b) {
            if (!loginFragment.checkPermission()) {
                loginFragment.requestPermission();
                return;
            }
            loginFragment.loadData();
        }
    }

    public LoginStateObserver(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }
}
