/*
 * Exposes the RecyclerView of fragment_organization as a final, non-null field; there are no
 * variables to bind.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of the organization tree screen (fragment_organization). */
public abstract class FragmentOrganizationBinding extends ViewDataBinding {
  @NonNull public final RecyclerView rvOrganization;

  /**
   * The only view passed in is the list, stored as given.
   */
  public FragmentOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOrganization) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrganization = rvOrganization;
  }
}
