/*
 * Gives the contacts tab four views as final fields: a RecyclerView for the list, a
 * SwipeRefreshLayout, and the two TextViews tvNoData and tvOrgDeptNav.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The views of the contacts tab (fragment_contacts). */
public abstract class FragmentContactsBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvContactList;
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull public final TextView tvNoData;
  @NonNull public final TextView tvOrgDeptNav;

  /**
   * Public, so the binding can be built from views already found. The two TextView arguments come
   * last, with tvNoData before tvOrgDeptNav; swapping them compiles but binds each field to the
   * other view.
   */
  public FragmentContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContactList, SwipeRefreshLayout swipeRefreshLayout, TextView tvNoData,
      TextView tvOrgDeptNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContactList = rvContactList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoData = tvNoData;
    this.tvOrgDeptNav = tvOrgDeptNav;
  }
}
