/*
 * Base binding for the register layout. It holds the three EditTexts and two ImageViews that
 * FragmentRegisterBindingImpl updates, plus the bindable RegisterVM that its setVariable stores.
 * The constructor stores ivEye as firstToggleIcon and ivEye2 as secondToggleIcon.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.module.register.RegisterVM;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final ImageView firstToggleIcon;

  @NonNull
  public final ImageView secondToggleIcon;

  /**
   * Written by the subclass's setVariable for BR.vm and read by executeBindings and the inverse
   * listeners; it is null until set.
   */
  @Bindable
  public RegisterVM viewModel;

  public FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, EditText secondInput, EditText thirdInput,
      AVLoadingIndicatorView indicatorView, ImageView ivBack, ImageView ivClear, ImageView ivEye,
      ImageView ivEye2, RelativeLayout rlRegister, TextView tvLogin, TextView tvRegisterTxt) {
    // _localFieldCount is the number of observable slots the subclass may register;
    // FragmentRegisterBindingImpl passes 5.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.firstToggleIcon = ivEye;
    this.secondToggleIcon = ivEye2;
  }
}
