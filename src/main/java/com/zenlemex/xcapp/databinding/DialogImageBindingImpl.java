/*
 * Connects the image dialog's views to DialogImageBinding. mapBindings fills three slots from the
 * root using the id map. The two image views go to the parent, and the FrameLayout root is kept
 * here as rootFrame. Rebinding only clears the dirty flag.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.hbhzz.R;

public class DialogImageBindingImpl extends DialogImageBinding  {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 (all bits set). invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.ivPicture, 1);
        viewIdMap.put(R.id.ivClose, 2);
    }

    @NonNull
    public final FrameLayout rootFrame;

    public DialogImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, ivPicture at 1 and ivClose at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private DialogImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (ivClose) is passed before slot 1 (ivPicture) to match the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootFrame.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set; nothing is stored.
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

}
