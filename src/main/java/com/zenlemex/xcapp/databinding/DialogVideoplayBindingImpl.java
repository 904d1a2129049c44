/*
 * Binds a layout whose root FrameLayout holds a TextureView and a close ImageView. It has no
 * variables or observed fields, so all of its binding state is one dirty bit. The public
 * constructor lets mapBindings gather the three views into an array laid out by sViewIndexes, and
 * the private one casts them into the superclass. invalidateAll then schedules a rebind, and
 * executeBindings only clears the bit.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.R;

public class DialogVideoplayBindingImpl extends DialogVideoplayBinding  {

    /**
     * Gives each id its slot in the three-element bindings array; slot 0 holds the root layout,
     * and the casts in the private constructor rely on these numbers.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIndexes = new android.util.SparseIntArray();
    static {
        sViewIndexes.put(R.id.mVideo, 1);
        sViewIndexes.put(R.id.ivClose, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public DialogVideoplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIndexes));
    }
    private DialogVideoplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.TextureView) bindings[1]
            );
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
