/*
 * Declares the binding for an organization department item. It exposes the root frame and the name
 * text view, holds the bound DepartmentBean, and leaves setDepartment to the subclass, which
 * stores the bean and schedules the text update.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.model.OrganizationRespBean;

public abstract class ItemOrgBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView nameView;

  @Bindable
  public OrganizationRespBean.DepartmentBean mDepartment;

  /**
   * The arrow ImageView argument is not kept in a field. Only the root and the name view are
   * stored.
   */
  public ItemOrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight, FrameLayout rootLayout, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameView = nameView;
  }

  public abstract void setDepartment(@Nullable OrganizationRespBean.DepartmentBean department);
}
