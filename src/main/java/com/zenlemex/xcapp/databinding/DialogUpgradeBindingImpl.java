/*
 * Connects an upgrade dialog's title frame, close icon, content text and tvUpgrade view to
 * DialogUpgradeBinding. The static map numbers the ids, mapBindings fills six slots from the
 * inflated root, and the private constructor passes them to the parent. There are no variables or
 * observed fields, so executeBindings only clears the dirty flag.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.hbhzz.R;

public class DialogUpgradeBindingImpl extends DialogUpgradeBinding  {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 (all bits set). invalidateAll sets it to 1 and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.constraintLayout, 1);
        viewIdMap.put(R.id.flTitle, 2);
        viewIdMap.put(R.id.ivClose, 3);
        viewIdMap.put(R.id.tvUpgradeContent, 4);
        // Ids take slots 1 to 5; slot 0 is the root, cast to CardView below.
        viewIdMap.put(R.id.tvUpgrade, 5);
    }

    public DialogUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private DialogUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order: slots 1, 2 and 3, then the root card, then slot 5 (tvUpgrade) before slot
        // 4 (tvUpgradeContent).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (CardView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the card's tag, then setRootTag stores this binding on the root view.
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
                // A nonzero flag means a rebind is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing it.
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
