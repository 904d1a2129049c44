/*
 * Binds a ConstraintLayout that holds one RecyclerView, with no variables or observed fields.
 * mapBindings fills a two-slot array: slot 1, placed by sViewIndexes, becomes the list passed to
 * the superclass, and slot 0 is kept as the root with its binding tag cleared. The constructor's
 * invalidateAll sets one dirty bit and schedules a rebind, which executeBindings answers by only
 * clearing it.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.R;

public class FragmentBottomInspectionBindingImpl extends FragmentBottomInspectionBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewIndexes = new android.util.SparseIntArray();
    static {
        sViewIndexes.put(R.id.rv_list, 1);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Initialised to -1 so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentBottomInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIndexes));
    }
    private FragmentBottomInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
