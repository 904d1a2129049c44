/*
 * Logs the user out when the observed token becomes null; a non-null token does nothing.
 */
package app.main;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.media.AuthSession;
import app.network.AddressConfig;
import com.zenlemex.xcapp.model.TokenInfo;
import com.zenlemex.xcapp.module.login.LoginActivity;
import com.zenlemex.xcapp.module.main.MainActivity;
import com.zenlemex.xcapp.module.main.MainFragment;

import java.util.Objects;

public final class TokenObserver implements Observer<TokenInfo> {
    public final MainFragment fragment;

    @Override public final void onChanged(TokenInfo it) {
        MainFragment fragment = this.fragment;
        // 登录信息失效：清除本地登录数据并返回登录页
        if (it == null) {
            // Tracking is stopped, and the in-memory token, the user value and the saved token and
            // user are all cleared before the login screen starts, so it opens with no stored
            // session.
            fragment.stopLastTrack();
            AuthSession.token = null;
            fragment.getAppViewModel().userBean.setValue(null);
            AddressConfig.saveTokenInfo(null);
            AddressConfig.saveUser(null);
            MainActivity mainActivity = (MainActivity) fragment.getMActivity();
            Objects.requireNonNull(mainActivity);
            mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
            // Finishing the main activity leaves only the login screen, so the user cannot go back
            // to it.
            mainActivity.finish();
        }
    }

    public TokenObserver(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
