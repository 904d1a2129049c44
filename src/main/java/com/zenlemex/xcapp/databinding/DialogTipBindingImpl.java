/*
 * Connects the tip dialog's views to DialogTipBinding. The id map numbers four views, mapBindings
 * fills five slots from the root, and the private constructor passes them in the parent's order.
 * There are no variables, so a rebind only resets the dirty flag.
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

/**
 * tip：实现类
 */
public class DialogTipBindingImpl extends DialogTipBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 until invalidateAll sets it to 1; executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.constraintLayout, 1);
        viewIdMap.put(R.id.tvDialogContent, 2);
        viewIdMap.put(R.id.tvCancel, 3);
        // Slot 0 is not mapped; the constructor casts it as the CardView root.
        viewIdMap.put(R.id.tvConfirm, 4);
    }

    public DialogTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private DialogTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Map order and parent order differ. Slot 3 (tvCancel) becomes cancelView, slot 4
        // (tvConfirm) becomes confirmView, and slot 2 (tvDialogContent) becomes contentView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        // Clears the card's tag before setRootTag stores this binding on the root.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id; nothing is kept.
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
            // Nothing to evaluate, so only the flag is cleared and hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

}
