/*
 * Reacts to any emission, ignoring its value, by starting a phone-and-code login. It reads the
 * number, the entered code and the view model from the held fragment. It hands them, together with
 * the app-wide tokenInfo live data, to the view model's repository. Nothing happens when the
 * fragment has no view model yet.
 */
package login.phone;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.base.BaseRepository;
import com.zenlemex.base_library.callback.livedata.UnPeekLiveData;
import com.zenlemex.xcapp.model.TokenInfo;
import com.zenlemex.xcapp.module.login.phone.PhoneLoginFragment;
import com.zenlemex.xcapp.module.login.phone.PhoneLoginRepo;
import com.zenlemex.xcapp.module.login.phone.PhoneLoginVM;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Logs in with phone number and verification code once the code has been checked.
 */
public final class PhoneCodeCheckedObserver
  implements Observer
{
  public final PhoneLoginFragment fragment;

  public PhoneCodeCheckedObserver(PhoneLoginFragment paramPhoneLoginFragment)
  {
    this.fragment = paramPhoneLoginFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    PhoneLoginFragment localPhoneLoginFragment = this.fragment;
    // phoneNumber must be set before this fires. If it is still null, the Kotlin helper throws
    // UninitializedPropertyAccessException, so the throw null below is never reached.
    String localMobile = localPhoneLoginFragment.phoneNumber;
    if (localMobile == null) {
      Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
      throw null;
    }
    String localCode = localPhoneLoginFragment.mEnterVerifyCode;
    PhoneLoginVM localPhoneLoginVM = localPhoneLoginFragment.phoneLoginVM;
    if (localPhoneLoginVM != null)
    {
      UnPeekLiveData<TokenInfo> localUnPeekLiveData = localPhoneLoginFragment.getAppViewModel().tokenInfo;
      // Each check throws if its argument is null, so an unset mEnterVerifyCode stops the login
      // here rather than inside the repository.
      Intrinsics.checkParameterIsNotNull(localMobile, "mobile");
      Intrinsics.checkParameterIsNotNull(localCode, "yzm");
      Intrinsics.checkParameterIsNotNull(localUnPeekLiveData, "tokenLiveData");
      PhoneLoginRepo localRepository = localPhoneLoginVM.repository();
      Objects.requireNonNull(localRepository);
      Intrinsics.checkParameterIsNotNull(localMobile, "mobile");
      Intrinsics.checkParameterIsNotNull(localCode, "yzm");
      Intrinsics.checkParameterIsNotNull(localUnPeekLiveData, "loginLiveData");
      localRepository.phoneLogin(localMobile, localCode, localUnPeekLiveData);
    }
  }
}
