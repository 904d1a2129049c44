/*
 * Advances password recovery to the code-entry step once a code has been sent. Every emission
 * saves the time and starts the fragment's countdown if it still exists. Only when viewStep2 has
 * no parent does it show the phone number on that step and attach a JumpToStep2Callback to its
 * VerificationView. In that case it also replaces viewStep1 with viewStep2 in flContentLayout.
 */
package login.retrieve;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.common.customview.VerificationView;
import com.zenlemex.xcapp.module.login.retrievepwd.RetrievePwdFragment;
import com.zenlemex.xcapp.module.login.retrievepwd.JumpToStep2Callback;

import app.network.AddressConfig;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the resend countdown and swaps step 1 for the verification-code step.
 */
public final class RetrieveStep2Observer
  implements Observer
{
  public final RetrievePwdFragment fragment;

  public RetrieveStep2Observer(RetrievePwdFragment paramRetrievePwdFragment)
  {
    this.fragment = paramRetrievePwdFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    RetrievePwdFragment localRetrievePwdFragment = this.fragment;
    // The key yzmTime is rewritten with System.currentTimeMillis() each time, so only the latest
    // send time is kept.
    AddressConfig.getMmkv().encode("yzmTime", System.currentTimeMillis());
    // RetrieveStep3Observer cancels this timer and sets the field to null, so an emission after
    // step 3 skips the countdown entirely.
    CountDownTimer localCountDownTimer = localRetrievePwdFragment.countDownTimer;
    if (localCountDownTimer != null) {
      localCountDownTimer.start();
    }
    View localView = localRetrievePwdFragment.viewStep2;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
      throw null;
    }
    // Checking the parent makes the swap happen once, because re-adding an attached view would
    // throw IllegalStateException from ViewGroup.addView.
    if (localView.getParent() == null)
    {
      localView = localRetrievePwdFragment.viewStep2;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
        throw null;
      }
      TextView localTextView = (TextView)localView.findViewById(R.id.tvPhoneNum);
      String localPhoneNumber = localRetrievePwdFragment.phoneNumber;
      if (localPhoneNumber == null) {
        Intrinsics.throwUninitializedPropertyAccessException("phoneNumber");
        throw null;
      }
      localTextView.setText(localPhoneNumber);
      // The callback is a separate class built with this fragment, so VerificationView events
      // reach the fragment through it.
      localView = localRetrievePwdFragment.viewStep2;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
        throw null;
      }
      ((VerificationView)localView.findViewById(R.id.verificationView)).setListener(new JumpToStep2Callback(localRetrievePwdFragment));
      FrameLayout localFrameLayout = (FrameLayout)localRetrievePwdFragment._$_findCachedViewById(R.id.flContentLayout);
      View localStep1 = localRetrievePwdFragment.viewStep1;
      if (localStep1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep1");
        throw null;
      }
      // Removal comes first, so flContentLayout never holds both steps.
      localFrameLayout.removeView(localStep1);
      localFrameLayout = (FrameLayout)localRetrievePwdFragment._$_findCachedViewById(R.id.flContentLayout);
      View localStep2 = localRetrievePwdFragment.viewStep2;
      if (localStep2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
        throw null;
      }
      localFrameLayout.addView(localStep2);
    }
  }
}
