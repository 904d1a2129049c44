/*
 * Binds the QR-login layout, which has no binding expressions. It finds the QR image and three
 * TextViews by id, binds the included toolbar and hands those views to the base class. setVariable
 * accepts a QRLoginVM under BR.vm without keeping it, onFieldChange always returns false, and
 * executeBindings only resets mDirtyFlags, so the dirty bit does nothing beyond making
 * hasPendingBindings true until a pass runs.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.qrlogin.QRLoginVM;

public class FragmentQrloginBindingImpl extends FragmentQrloginBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four views found by id take slots 2 to 5 of 6; slot 0 is the root and slot 1 the
        // toolbar include.
        sViewsWithIds.put(R.id.ivQrLogin, 2);
        sViewsWithIds.put(R.id.tvQrLoginTip, 3);
        sViewsWithIds.put(R.id.tvCancelQrLogin, 4);
        sViewsWithIds.put(R.id.tvQrLogin, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQrloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentQrloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots; the casts follow the view types at each slot, with the ImageView at
        // 2 and TextViews at 3 to 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Binds the toolbar only if its view exists, without keeping the result.
        if (bindings[1] != null) {
            IncludeToolbarBinding.bind((android.view.View) bindings[1]);
        }
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the only pending work, and the next executeBindings clears it.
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
                QRLoginVM viewmodel = (QRLoginVM) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so there is never a change to report.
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
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
