/*
 * Binds a FrameLayout holding an included toolbar, six TextInputEditText fields, a Switch, a
 * divider and two TextViews, and attaches no data to them. mapBindings fills twelve slots; the
 * private constructor passes slots 2 to 11 to the superclass in its parameter order, binds the
 * include from slot 1 and keeps slot 0 as the root. invalidateAll then sets the single dirty bit
 * and schedules a rebind, which executeBindings answers by clearing it.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.R;

public class FragmentConstantBindingImpl extends FragmentConstantBinding  {

    /**
     * Slots 2 to 11 here must agree with the casts in the private constructor; swapping, say, the
     * Switch slot with a TextView slot throws ClassCastException when the layout is bound.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIndexes = new android.util.SparseIntArray();
    static {
        sViewIndexes.put(R.id.etBaseAddress, 2);
        sViewIndexes.put(R.id.etLoginAddress, 3);
        sViewIndexes.put(R.id.etPlatformAddress, 4);
        sViewIndexes.put(R.id.etHomeAddress, 5);
        sViewIndexes.put(R.id.etFileAddress, 6);
        sViewIndexes.put(R.id.etWebAddress, 7);
        sViewIndexes.put(R.id.switchWeb, 8);
        sViewIndexes.put(R.id.divider8, 9);
        sViewIndexes.put(R.id.tvConstantRecover, 10);
        sViewIndexes.put(R.id.tvConstantConfirm, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true until invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;
    public FragmentConstantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewIndexes));
    }
    private FragmentConstantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the divider from slot 9
        // comes first, then edit texts from slots 2, 6, 5, 3, 4 and 7.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // the included toolbar is bound but not kept
        if (bindings[1] != null) {
            IncludeToolbarBinding.bind((View) bindings[1]);
        }
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
