/*
 * Displays an ApiException on the password-recovery screen's active step, telling steps apart by
 * whether each view has a parent. With viewStep1 attached, the exception's message fills and
 * reveals its phone error tip. Otherwise, with viewStep2 attached, the send hint and number are
 * hidden, the code error tip appears and the VerificationView switches to the error background. If
 * neither has a parent, nothing changes.
 */
package login.retrieve;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.http.ApiException;
import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.common.customview.VerificationView;
import com.zenlemex.xcapp.module.login.retrievepwd.RetrievePwdFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the error on whichever step is currently attached.
 */
public final class RetrieveErrorObserver
  implements Observer
{
  public final RetrievePwdFragment fragment;

  public RetrieveErrorObserver(RetrievePwdFragment paramRetrievePwdFragment)
  {
    this.fragment = paramRetrievePwdFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    RetrievePwdFragment localRetrievePwdFragment = this.fragment;
    // The cast fails with ClassCastException for non-ApiException values. A null value gets
    // through the cast and then fails on getErrorMessage if step 1 is attached.
    ApiException localApiException = (ApiException)paramObject;
    // Because this read comes before either branch, viewStep1 has to be initialised even when only
    // step 2 is in use, or UninitializedPropertyAccessException is thrown.
    View localView = localRetrievePwdFragment.viewStep1;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewStep1");
      throw null;
    }
    // Step 1 shows the server's error message text.
    if (localView.getParent() != null)
    {
      localView = localRetrievePwdFragment.viewStep1;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep1");
        throw null;
      }
      ((TextView)localView.findViewById(R.id.tvPhoneErrorTip)).setText(localApiException.getErrorMessage());
      localView = localRetrievePwdFragment.viewStep1;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep1");
        throw null;
      }
      ((TextView)localView.findViewById(R.id.tvPhoneErrorTip)).setVisibility(View.VISIBLE);
    }
    else
    {
      // Step 1 is checked first, so this branch runs only once step 1 has been detached, as
      // RetrieveStep2Observer does when it swaps steps.
      localView = localRetrievePwdFragment.viewStep2;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
        throw null;
      }
      if (localView.getParent() != null)
      {
        localView = localRetrievePwdFragment.viewStep2;
        if (localView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
          throw null;
        }
        ((TextView)localView.findViewById(R.id.tvSendVerifyCodeTip)).setVisibility(View.GONE);
        localView = localRetrievePwdFragment.viewStep2;
        if (localView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
          throw null;
        }
        ((TextView)localView.findViewById(R.id.tvPhoneNum)).setVisibility(View.GONE);
        localView = localRetrievePwdFragment.viewStep2;
        if (localView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
          throw null;
        }
        ((TextView)localView.findViewById(R.id.tvCodeErrorTip)).setVisibility(View.VISIBLE);
        // The error background is taken from a different R class than the view ids.
        localView = localRetrievePwdFragment.viewStep2;
        if (localView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
          throw null;
        }
        ((VerificationView)localView.findViewById(R.id.verificationView)).setEditTextBackground(com.zenlemex.hbhzz.R.drawable.shape_verification_code_error);
      }
    }
  }
}
