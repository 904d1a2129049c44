/*
 * Declares the binding for a contact list item. It exposes the root layout and the name and job
 * text views, holds the bound ContactBean, and leaves setContact to the subclass, which stores the
 * bean and schedules the text update.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.model.ContactBean;

public abstract class ItemContactBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView jobView;

  @Bindable
  public ContactBean mContact;

  /**
   * The ImageFilterView argument is accepted but not kept. The three other views are stored in
   * final fields.
   */
  public ItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivTitle, ConstraintLayout rootLayout, TextView nameView, TextView jobView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameView = nameView;
    this.jobView = jobView;
  }

  public abstract void setContact(@Nullable ContactBean contact);
}
