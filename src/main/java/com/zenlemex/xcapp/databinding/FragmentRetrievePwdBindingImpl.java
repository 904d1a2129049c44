/*
 * Binds the retrieve-password fragment layout. The constructor maps three views, keeps the root
 * frame and the content frame, and binds the included toolbar without storing it. A dirty-flag
 * word drives the rebind cycle: invalidateAll or a variable change marks it, requestRebind
 * schedules a pass, and executeBindings clears it. That pass updates no view, so the flag only
 * reports whether work is pending.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class FragmentRetrievePwdBindingImpl extends FragmentRetrievePwdBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 of the bindings array receives the view with id flContentLayout; slot 0 is the
        // root and slot 1 the included toolbar, so the array needs three entries.
        sViewsWithIds.put(R.id.flContentLayout, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentRetrievePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentRetrievePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        // the included toolbar is bound but not kept
        if (bindings[1] != null) {
            IncludeToolbarBinding.bind((View) bindings[1]);
        }
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, so after invalidateAll hasPendingBindings
                // reports true until executeBindings zeroes the word.
                mDirtyFlags = 0x2L;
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
        // Returns true only for BR.vm; a value of another type throws ClassCastException at the
        // cast.
        if (BR.vm == variableId) {
            // the view model is accepted but nothing is bound to it
            com.zenlemex.xcapp.module.login.retrievepwd.RetrievePwdVM viewModel = (com.zenlemex.xcapp.module.login.retrievepwd.RetrievePwdVM) variable;
        }
        else {
            variableSet = false;
        }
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
