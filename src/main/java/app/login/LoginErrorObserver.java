/*
 * Re-enables the login button each time the observed value changes. The value is ignored, so any
 * emission, null included, re-enables it.
 */
package app.login;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.login.LoginFragment;

public final class LoginErrorObserver implements Observer {
    public final LoginFragment loginFragment;

    @Override
    public final void onChanged(final Object obj) {
        loginFragment.setLoginBtnEnable(true);
    }

    public LoginErrorObserver(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }
}
