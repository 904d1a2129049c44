/*
 * Counts quick taps on the login screen and, once more than three taps land close together,
 * navigates from the login fragment to the constant fragment. The count and last tap time are
 * stored on LoginFragment, so they survive between clicks.
 */
package app.login;

import android.view.View;

import androidx.navigation.NavController;

import com.zenlemex.hbhzz.R;
import app.click.NavHelper;
import com.zenlemex.xcapp.module.login.LoginFragment;

public final class HiddenEntryClickListener implements View.OnClickListener {
    public final LoginFragment loginFragment;


    @Override
    public final void onClick(final View view) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long lastTime = loginFragment.lastTime;
        // 连续点击间隔超过1秒则重新计数
        if (lastTime != 0L && currentTimeMillis - lastTime >= 1000L) {
            // A slow tap only resets and is not itself counted; with lastTime back at 0, the next
            // tap takes the else branch and counts as 1.
            loginFragment.clickCount = 0;
            loginFragment.lastTime = 0L;
        }
        else {
            loginFragment.clickCount = loginFragment.clickCount + 1;
            loginFragment.lastTime = currentTimeMillis;
        }
        // Example: taps at 0, 300, 600 and 900 ms give counts 1 to 4, and the fourth navigates.
        // The count is not reset here, so each further quick tap calls navigateAction again.
        if (3 < loginFragment.clickCount) {
            final NavController nav = loginFragment.nav();
            if (nav != null) {
                NavHelper.navigateAction(nav, R.id.action_loginFragment_to_constantFragment);
            }
        }
    }

    public HiddenEntryClickListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }
}
