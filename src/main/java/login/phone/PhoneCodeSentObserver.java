/*
 * Moves the phone login screen to its code-entry step after a code is sent. Every emission records
 * the send time and starts the fragment's countdown if one exists. Only while viewStep2 has no
 * parent does it fill and wire that step and put it in place of viewStep1 inside flContentLayout.
 * Later emissions leave the views alone.
 */
package login.phone;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.common.customview.VerificationView;
import com.zenlemex.xcapp.module.login.phone.PhoneLoginFragment;

import app.network.AddressConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the resend countdown and swaps step 1 for the verification-code step.
 */
public final class PhoneCodeSentObserver
  implements Observer
{
  public final PhoneLoginFragment fragment;

  public PhoneCodeSentObserver(PhoneLoginFragment paramPhoneLoginFragment)
  {
    this.fragment = paramPhoneLoginFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    PhoneLoginFragment localPhoneLoginFragment = this.fragment;
    // Stores the current epoch milliseconds in the shared MMKV store under the key yzmTime, on
    // every emission.
    AddressConfig.getMmkv().encode("yzmTime", System.currentTimeMillis());
    CountDownTimer localCountDownTimer = localPhoneLoginFragment.countDownTimer;
    // A null timer skips the countdown without error.
    if (localCountDownTimer != null) {
      localCountDownTimer.start();
    }
    View localView = localPhoneLoginFragment.viewStep2;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
      throw null;
    }
    // A parent means step 2 is already showing. The guard keeps a repeat emission from adding the
    // same view again, which ViewGroup.addView rejects with IllegalStateException.
    if (localView.getParent() == null)
    {
      localView = localPhoneLoginFragment.viewStep2;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
        throw null;
      }
      TextView localTextView = (TextView)localView.findViewById(R.id.tvPhoneNum);
      String localPhoneNumber = localPhoneLoginFragment.phoneNumber;
      if (localPhoneNumber == null) {
        Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
        throw null;
      }
      localTextView.setText(localPhoneNumber);
      localView = localPhoneLoginFragment.viewStep2;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
        throw null;
      }
      ((VerificationView)localView.findViewById(R.id.verificationView)).setListener(localPhoneLoginFragment.new JumpToStep2Callback());
      FrameLayout localFrameLayout = (FrameLayout)localPhoneLoginFragment._$_findCachedViewById(R.id.flContentLayout);
      View localStep1 = localPhoneLoginFragment.viewStep1;
      if (localStep1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep1");
        throw null;
      }
      // Step 1 is removed before step 2 is added, so the frame layout holds one step at a time.
      localFrameLayout.removeView(localStep1);
      localFrameLayout = (FrameLayout)localPhoneLoginFragment._$_findCachedViewById(R.id.flContentLayout);
      View localStep2 = localPhoneLoginFragment.viewStep2;
      if (localStep2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
        throw null;
      }
      localFrameLayout.addView(localStep2);
    }
  }
}
