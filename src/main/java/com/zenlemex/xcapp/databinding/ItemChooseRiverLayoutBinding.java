/*
 * Declares the binding for a river-choice list item. It exposes the sub-name text view and the
 * bound ReaLksRerBean, and leaves setRiver to the subclass, which stores the bean and schedules
 * the view update.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.model.ReaLksRerBean;

public abstract class ItemChooseRiverLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView subNameView;

  @Bindable
  public ReaLksRerBean mRiver;

  /**
   * The ImageView argument is accepted but not kept in any field.
   */
  public ItemChooseRiverLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivItemChoose, TextView subNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subNameView = subNameView;
  }

  public abstract void setRiver(@Nullable ReaLksRerBean river);
}
