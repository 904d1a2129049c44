/*
 * Handles a TokenInfo emission in three steps. First it asks the view model's repository to load
 * the user for the access token into the app-wide userBean live data. It then keeps the token in
 * AuthSession and persists the whole TokenInfo through AddressConfig. A null value is ignored.
 */
package login.phone;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.base.BaseRepository;
import com.zenlemex.base_library.callback.livedata.UnPeekLiveData;
import com.zenlemex.xcapp.model.TokenInfo;
import com.zenlemex.xcapp.model.UserBean;
import com.zenlemex.xcapp.module.login.phone.PhoneLoginFragment;
import com.zenlemex.xcapp.module.login.phone.PhoneLoginRepo;
import com.zenlemex.xcapp.module.login.phone.PhoneLoginVM;

import app.media.AuthSession;
import app.network.AddressConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Loads the user for a new token and keeps the token.
 */
public final class PhoneTokenObserver
  implements Observer
{
  public final PhoneLoginFragment fragment;

  public PhoneTokenObserver(PhoneLoginFragment paramPhoneLoginFragment)
  {
    this.fragment = paramPhoneLoginFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    PhoneLoginFragment localPhoneLoginFragment = this.fragment;
    TokenInfo localTokenInfo = (TokenInfo)paramObject;
    if (localTokenInfo != null)
    {
      PhoneLoginVM localPhoneLoginVM = localPhoneLoginFragment.phoneLoginVM;
      // Without a view model the user query is skipped, yet the token below is still stored and
      // saved.
      if (localPhoneLoginVM != null)
      {
        String str = localTokenInfo.getAccess_token();
        UnPeekLiveData<UserBean> localUnPeekLiveData = localPhoneLoginFragment.getAppViewModel().userBean;
        // A null access token throws here, before anything is stored, but only when a view model
        // exists. Without one, a null token reaches AuthSession unchecked.
        Intrinsics.checkParameterIsNotNull(str, "token");
        Intrinsics.checkParameterIsNotNull(localUnPeekLiveData, "userLiveData");
        PhoneLoginRepo localRepository = localPhoneLoginVM.repository();
        Objects.requireNonNull(localRepository);
        Intrinsics.checkParameterIsNotNull(str, "token");
        Intrinsics.checkParameterIsNotNull(localUnPeekLiveData, "userLiveData");
        localRepository.queryUserByToken(str, localUnPeekLiveData);
      }
      AuthSession.token = localTokenInfo.getAccess_token();
      AddressConfig.saveTokenInfo(localTokenInfo);
    }
  }
}
