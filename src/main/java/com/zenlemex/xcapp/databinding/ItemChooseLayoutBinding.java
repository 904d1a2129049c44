/*
 * Binds one choice row: a CheckBox, a name TextView and the ChooseBean the row is bound to.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.model.ChooseBean;

/** A choice row (item_choose_layout): its checkbox, its name and the bound item. */
public abstract class ItemChooseLayoutBinding extends ViewDataBinding {
  @NonNull public final CheckBox cbChoose;
  @NonNull public final TextView tvName;

  /**
   * Public and bindable, so callers can read or replace it directly; it is null until set.
   */
  @Bindable
  public ChooseBean mItem;

  public ItemChooseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbChoose, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbChoose = cbChoose;
    this.tvName = tvName;
  }
}
