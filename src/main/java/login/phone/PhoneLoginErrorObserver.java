/*
 * Shows a failed request's ApiException on whichever login step currently has a parent view. When
 * viewStep1 is attached, the error text goes into its tip and the tip is shown. Otherwise, when
 * viewStep2 is attached, the number and send hints are hidden, the code error tip is shown and the
 * code boxes get the error background. When neither step has a parent, the emission is dropped.
 */
package login.phone;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.http.ApiException;
import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.common.customview.VerificationView;
import com.zenlemex.xcapp.module.login.phone.PhoneLoginFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the error on whichever step is currently attached.
 */
public final class PhoneLoginErrorObserver
  implements Observer
{
  public final PhoneLoginFragment fragment;

  public PhoneLoginErrorObserver(PhoneLoginFragment paramPhoneLoginFragment)
  {
    this.fragment = paramPhoneLoginFragment;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    PhoneLoginFragment localPhoneLoginFragment = this.fragment;
    // The value must be an ApiException; any other type throws ClassCastException here. A null
    // value passes the cast but fails at getErrorMessage in the step 1 branch.
    ApiException localApiException = (ApiException)paramObject;
    // viewStep1 is read first in every case, so it must be initialised even when step 2 is the one
    // showing.
    View localView = localPhoneLoginFragment.viewStep1;
    if (localView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewStep1");
      throw null;
    }
    // Step 1 shows the server's own error message text.
    if (localView.getParent() != null)
    {
      localView = localPhoneLoginFragment.viewStep1;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep1");
        throw null;
      }
      ((TextView)localView.findViewById(R.id.tvPhoneErrorTip)).setText(localApiException.getErrorMessage());
      localView = localPhoneLoginFragment.viewStep1;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep1");
        throw null;
      }
      ((TextView)localView.findViewById(R.id.tvPhoneErrorTip)).setVisibility(View.VISIBLE);
    }
    else
    {
      // This branch never reads the exception: it only toggles fixed views and never sets the
      // tip's text from the error.
      localView = localPhoneLoginFragment.viewStep2;
      if (localView == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
        throw null;
      }
      if (localView.getParent() != null)
      {
        localView = localPhoneLoginFragment.viewStep2;
        if (localView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
          throw null;
        }
        ((TextView)localView.findViewById(R.id.tvSendVerifyCodeTip)).setVisibility(View.GONE);
        localView = localPhoneLoginFragment.viewStep2;
        if (localView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
          throw null;
        }
        ((TextView)localView.findViewById(R.id.tvPhoneNum)).setVisibility(View.GONE);
        localView = localPhoneLoginFragment.viewStep2;
        if (localView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
          throw null;
        }
        ((TextView)localView.findViewById(R.id.tvCodeErrorTip)).setVisibility(View.VISIBLE);
        // The error drawable comes from a different R class than the one used for the view ids.
        localView = localPhoneLoginFragment.viewStep2;
        if (localView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewStep2");
          throw null;
        }
        ((VerificationView)localView.findViewById(R.id.verificationView)).setEditTextBackground(com.zenlemex.hbhzz.R.drawable.shape_verification_code_error);
      }
    }
  }
}
