/*
 * Holds the RecyclerView of a layout as a final field and passes the binding component, root and
 * local field count to ViewDataBinding; subclasses supply the binding logic.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBottomInspectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvList;

    public FragmentBottomInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }
}
