/*
 * Declares the binding for an entourage list item. It exposes the root layout, the department and
 * name text views and a divider view, holds the bound EntourageBean, and leaves setEntourage to
 * the subclass, which stores the bean and schedules the text update.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.model.EntourageBean;

public abstract class ItemEntourageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView deptView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final View divider;

  @Bindable
  public EntourageBean mEntourage;

  /**
   * The constructor takes six views but keeps only four. The department-tip and name-tip text
   * views are not stored.
   */
  public ItemEntourageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView deptView, TextView deptTipView, TextView nameView,
      TextView nameTipView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.deptView = deptView;
    this.nameView = nameView;
    this.divider = divider;
  }

  /**
   * Returns the bean last passed to setEntourage, or null before any call.
   */
  @Nullable
  public EntourageBean getEntourage() {
    return mEntourage;
  }

  public abstract void setEntourage(@Nullable EntourageBean entourage);
}
