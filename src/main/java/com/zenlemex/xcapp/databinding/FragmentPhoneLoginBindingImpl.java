/*
 * Binds the phone-login layout, which has no binding expressions. It finds flContentLayout and the
 * root, binds the included toolbar and keeps the dirty-flag bookkeeping that the base class
 * expects. setVariable accepts a PhoneLoginVM under BR.vm without storing it, onFieldChange never
 * reports a change, and executeBindings only clears mDirtyFlags, so a pass changes no view.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.login.phone.PhoneLoginVM;

public class FragmentPhoneLoginBindingImpl extends FragmentPhoneLoginBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // flContentLayout is the only view found by id and takes slot 2 of 3; slot 0 is the root
        // and slot 1 the toolbar include.
        sViewsWithIds.put(R.id.flContentLayout, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing is ever passed to updateRegistration.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            );
        // The toolbar is bound only if its view exists, and the returned binding is not kept.
        if (bindings[1] != null) {
            IncludeToolbarBinding.bind((android.view.View) bindings[1]);
        }
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit; it keeps hasPendingBindings true until executeBindings
                // clears it.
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
            if (BR.vm == variableId) {
                // accepted, but nothing in the layout is bound to it
                PhoneLoginVM viewmodel = (PhoneLoginVM) variable;
        }
        else {
            // Any id other than BR.vm returns false.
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
            // Clearing the bits is the whole pass, because there is nothing to read or write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
