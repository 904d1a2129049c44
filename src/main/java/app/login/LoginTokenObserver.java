/*
 * Handles a token received after login. It saves the entered user name, removes any stored
 * password, and puts the access token in AuthSession and through AddressConfig.saveTokenInfo. When
 * a push token exists, that token is sent to AppViewModel.updateAppUserToken. Finally LoginRepo
 * queries the user for this token into the shared AppViewModel's userBean. A null token is
 * ignored, and a null loginVM at any check ends in the Kotlin uninitialized-property exception for
 * "loginVM".
 */
package app.login;

import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.base.BaseApp;
import com.zenlemex.base_library.base.BaseRepository;
import com.zenlemex.base_library.callback.livedata.UnPeekLiveData;
import app.common.AppContext;
import app.media.AuthSession;
import com.zenlemex.xcapp.model.TokenInfo;
import com.zenlemex.xcapp.model.UserBean;
import com.zenlemex.xcapp.model.request.AppUserTokenRequestBody;
import com.zenlemex.xcapp.module.app.AppViewModel;
import com.zenlemex.xcapp.module.login.LoginFragment;
import com.zenlemex.xcapp.module.login.LoginRepo;
import com.zenlemex.xcapp.module.login.LoginVM;
import app.network.AddressConfig;

import kotlin.jvm.internal.Intrinsics;

public final class LoginTokenObserver implements Observer {
    public final LoginFragment loginFragment;

    @Override
    public final void onChanged(final Object obj) {
        final TokenInfo to = (TokenInfo)obj;
        if (to != null) {
            final LoginVM loginVM = loginFragment.loginVM;
            // Every break out of this label lands on the throw below. Only the normal path
            // returns, from inside the loop.
            Label_0308: {
                if (loginVM == null) {
                    break Label_0308;
                }
                final String s = loginVM.username.get();
                // A null user name is simply not written, and the steps after it still run.
                if (s != null) {
                    AddressConfig.getMmkv().encode("userName", s);
                }
                final LoginVM loginVM2 = loginFragment.loginVM;
                if (loginVM2 == null) {
                    break Label_0308;
                }
                // The password is not kept on the device; one that an earlier version stored is removed.
                AddressConfig.getMmkv().removeValueForKey("userPassword");
                // AuthSession.token and the saved token info are both set before the push
                // registration and user query below are issued.
                AuthSession.token = to.getAccess_token();
                AddressConfig.saveTokenInfo(to);
                // An empty push token skips only the registration call, and the user query still
                // runs.
                final boolean b = AddressConfig.getPushToken().length() > 0;
                // The loop body runs at most once: it returns after starting the user query or
                // breaks to the throw.
                while (true) {
                    if (b) {
                        final AppViewModel appViewModel = AppContext.getAppViewModel();
                        final String userId = AddressConfig.getUserId();
                        final String pushToken = AddressConfig.getPushToken();
                        final String stringForUser = Settings.System.getString(BaseApp.getContext().getContentResolver(), "android_id");
                        final String packageName = BaseApp.getContext().getPackageName();
                        // The request carries the user id, push token, the device's ANDROID_ID and
                        // this app's package name, in that constructor order.
                        appViewModel.updateAppUserToken(new AppUserTokenRequestBody(userId, pushToken, stringForUser, packageName));
                    }
                    final LoginVM loginVM3 = loginFragment.loginVM;
                    if (loginVM3 != null) {
                        final String access_token = to.getAccess_token();
                        final UnPeekLiveData<UserBean> userBean = loginFragment.getAppViewModel().userBean;
                        final LoginRepo loginRepository = loginVM3.loginRepo.getValue();
                        loginRepository.queryUserByToken(access_token, userBean);
                        return;
                    }
                    break;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginVM");
            throw null;
        }
    }

    public LoginTokenObserver(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }
}
