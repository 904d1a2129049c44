package app.login;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.login.LoginFragment;

public final class LoginStateObserver implements Observer {
    public final LoginFragment loginFragment;

    @Override
    public final void onChanged(final Object obj) {
        final LoginFragment this$0 = this.loginFragment;
        final Boolean b = (Boolean)obj;
        if (b) {
            if (!this$0.checkPermission()) {
                this$0.requestPermission();
                return;
            }
            this$0.loadData();
        }
    }

    public LoginStateObserver(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }
}
