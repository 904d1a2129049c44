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
        final LoginFragment this$0 = this.loginFragment;
        final long currentTimeMillis = System.currentTimeMillis();
        final long lastTime = this$0.lastTime;
        // 连续点击间隔超过1秒则重新计数
        if (lastTime != 0L && currentTimeMillis - lastTime >= 1000L) {
            this$0.clickCount = 0;
            this$0.lastTime = 0L;
        }
        else {
            this$0.clickCount = this$0.clickCount + 1;
            this$0.lastTime = currentTimeMillis;
        }
        if (3 < this$0.clickCount) {
            final NavController nav = this$0.nav();
            if (nav != null) {
                NavHelper.navigateAction(nav, R.id.action_loginFragment_to_constantFragment);
            }
        }
    }

    public HiddenEntryClickListener(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }
}
