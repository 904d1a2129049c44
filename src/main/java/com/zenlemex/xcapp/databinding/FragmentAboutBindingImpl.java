/*
 * Binds a FrameLayout holding a logo ImageView, three TextViews and an included toolbar, and
 * carries no variables or observed fields. mapBindings fills a six-slot array: slots 2 to 5 go to
 * the superclass, slot 1 holds the include and slot 0 is the root. After construction the single
 * dirty bit 0x1 is set and a rebind is requested. executeBindings only clears that bit, so nothing
 * is ever written to the views.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    /**
     * Slot numbers must stay in step with the casts in the private constructor; slot 1 is the
     * include and slot 0 the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIndexes = new android.util.SparseIntArray();
    static {
        sViewIndexes.put(R.id.ivAboutLogo, 2);
        sViewIndexes.put(R.id.tvUserProtocol, 3);
        sViewIndexes.put(R.id.tvPrivacy, 4);
        sViewIndexes.put(R.id.tvCopyRight, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIndexes));
    }
    /**
     * Each cast depends on the slot given in sViewIndexes, so a wrong number throws
     * ClassCastException when the layout is bound.
     */
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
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
