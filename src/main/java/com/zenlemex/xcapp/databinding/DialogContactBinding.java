/*
 * Holds direct references to the contact dialog's views so callers need no findViewById. There are
 * four row containers, value and tip texts, a title frame, a close icon, a card and a call text.
 * The constructor only stores what it is given; since the class is abstract, a subclass finds the
 * views and passes them up through ViewDataBinding.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The views of the contact card dialog (dialog_contact). */
public abstract class DialogContactBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout clDepartment;
  @NonNull public final ConstraintLayout clName;
  @NonNull public final ConstraintLayout clPhone;
  @NonNull public final ConstraintLayout clPosition;
  @NonNull public final ConstraintLayout constraintLayout;
  @NonNull public final FrameLayout flTitle;
  @NonNull public final ImageView ivClose;
  @NonNull public final CardView cardView;
  @NonNull public final TextView tvCall;
  @NonNull public final TextView tvDepartment;
  @NonNull public final TextView tvDepartmentTip;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvPhone;
  @NonNull public final TextView tvPhoneTip;
  @NonNull public final TextView tvPosition;
  @NonNull public final TextView tvPositionTip;

  /**
   * Public, so a binding can be built anywhere from views already found. The many TextView and
   * ConstraintLayout arguments must follow the field order, because swapping two of the same type
   * still compiles and silently binds the wrong views.
   */
  public DialogContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDepartment, ConstraintLayout clName, ConstraintLayout clPhone,
      ConstraintLayout clPosition, ConstraintLayout constraintLayout, FrameLayout flTitle,
      ImageView ivClose, CardView cardView, TextView tvCall, TextView tvDepartment,
      TextView tvDepartmentTip, TextView tvName, TextView tvPhone, TextView tvPhoneTip,
      TextView tvPosition, TextView tvPositionTip) {
    // The base class receives the root and the count of observed local fields before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDepartment = clDepartment;
    this.clName = clName;
    this.clPhone = clPhone;
    this.clPosition = clPosition;
    this.constraintLayout = constraintLayout;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
    this.cardView = cardView;
    this.tvCall = tvCall;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentTip = tvDepartmentTip;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneTip = tvPhoneTip;
    this.tvPosition = tvPosition;
    this.tvPositionTip = tvPositionTip;
  }
}
