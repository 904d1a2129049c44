/*
 * Connects a dialog's content text and its confirm, tvChangeRiver and cancel views to
 * DialogStartXcBinding. The id map numbers the views, mapBindings fills six slots from the root,
 * and the private constructor passes them to the parent. There are no variables, so
 * executeBindings only clears the dirty flag.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.hbhzz.R;

public class DialogStartXcBindingImpl extends DialogStartXcBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 until invalidateAll sets it to 1; executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.constraintLayout, 1);
        viewIdMap.put(R.id.tvDialogContent, 2);
        viewIdMap.put(R.id.tvConfirm, 3);
        viewIdMap.put(R.id.tvChangeRiver, 4);
        // Ids fill slots 1 to 5; slot 0 is the CardView root.
        viewIdMap.put(R.id.tvCancel, 5);
    }

    public DialogStartXcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private DialogStartXcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: the ConstraintLayout, the root card, then slots 5, 4, 3 and 2 (tvCancel,
        // tvChangeRiver, tvConfirm, tvDialogContent).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the card's tag, then setRootTag stores this binding on the root.
        this.cardView.setTag(null);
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
            // A nonzero flag means binding work is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id without storing it.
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
