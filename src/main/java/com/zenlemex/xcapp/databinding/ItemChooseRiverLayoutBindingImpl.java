/*
 * Fills the river-choice item's sub-name view from a ReaLksRerBean using a flag word that records
 * what has changed. setVariable or setRiver stores the bean, sets bit 0x1 and asks for a rebind.
 * The constructor's invalidateAll sets bit 0x2, so the first pass runs even when no bean is ever
 * set. executeBindings takes and clears the flags under the object lock, reads the sub-name when
 * either bit is set, and writes it to the text view, which gets null when there is no bean.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class ItemChooseRiverLayoutBindingImpl extends ItemChooseRiverLayoutBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 of the bindings array receives the view with this id. Slots 0 and 1 hold the root
        // layout and the sub-name view, as the casts in the private constructor show.
        sViewsWithIds.put(R.id.ivItemChoose, 2);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChooseRiverLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 must cover the highest slot used, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemChooseRiverLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views now sit in fields, so their binding tags are reset to null.
        this.mboundView0.setTag(null);
        this.subNameView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags are replaced by 0x2
        // before any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone is enough because executeBindings
                // tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.dataBean is accepted. Any other id returns false and leaves mRiver unchanged. A
     * value of another type under that id fails at the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dataBean == variableId) {
            setRiver((com.zenlemex.xcapp.model.ReaLksRerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRiver(@Nullable com.zenlemex.xcapp.model.ReaLksRerBean River) {
        this.mRiver = River;
        synchronized(this) {
            // This uses the same lock under which executeBindings reads and zeroes the flags, so a
            // bean set during a pass keeps its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the same dataBean id that setVariable matches.
        notifyPropertyChanged(BR.dataBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter running after this block
        // sets its bit again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String riverSubName = null;
        com.zenlemex.xcapp.model.ReaLksRerBean river = mRiver;

        // The mask 0x3 accepts either a new bean or a full invalidate. For example, with flags 0x2
        // and a null bean, riverSubName stays null and the view's text is set from null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (river != null) {
                    // read river.subName
                    riverSubName = river.getSubName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNameView, riverSubName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): river
        flag 1 (0x2L): null
    flag mapping end*/
}
