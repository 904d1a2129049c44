/*
 * Moves password recovery from the code-entry step to step 3 by swapping viewStep2 for viewStep3
 * in flContentLayout. It then cancels and drops the resend countdown. The emitted value is
 * ignored.
 */
package login.retrieve;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.module.login.retrievepwd.RetrievePwdFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Swaps the verification-code step for step 3 and stops the countdown.
 */
public final class RetrieveStep3Observer
  implements Observer
{
  public final RetrievePwdFragment fragment;

  public RetrieveStep3Observer(RetrievePwdFragment paramRetrievePwdFragment)
  {
    this.fragment = paramRetrievePwdFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    RetrievePwdFragment localRetrievePwdFragment = this.fragment;
    FrameLayout localFrameLayout = (FrameLayout)localRetrievePwdFragment._$_findCachedViewById(R.id.flContentLayout);
    View localView = localRetrievePwdFragment.viewStep2;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
      throw null;
    }
    localFrameLayout.removeView(localView);
    localFrameLayout = (FrameLayout)localRetrievePwdFragment._$_findCachedViewById(R.id.flContentLayout);
    View localStep3 = localRetrievePwdFragment.viewStep3;
    if (localStep3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewStep3");
      throw null;
    }
    // There is no parent check here, so this expects one emission per visit to step 2.
    // ViewGroup.addView throws IllegalStateException for a child that already has a parent.
    localFrameLayout.addView(localStep3);
    CountDownTimer localCountDownTimer = localRetrievePwdFragment.countDownTimer;
    if (localCountDownTimer != null)
    {
      localCountDownTimer.cancel();
      // Clearing the field after cancel means RetrieveStep2Observer's null check skips starting
      // the countdown again.
      localRetrievePwdFragment.countDownTimer = null;
    }
  }
}
