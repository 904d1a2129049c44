/*
 * Puts an EntourageBean's department name and name into the entourage item's two text views.
 * setEntourage, reached directly or through setVariable with BR.dataBean, stores the bean, sets
 * flag 0x1 and requests a rebind. invalidateAll in the constructor sets 0x2 so an initial pass
 * always runs. executeBindings swaps the flags to zero under the lock. If either bit was set, it
 * reads both names, leaving them null for a null bean, and writes them to the department and name
 * views.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class ItemEntourageBindingImpl extends ItemEntourageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id into slots 3, 4 and 5: the name tip, the department tip and
        // the divider. Slots 0, 1 and 2 are the root, the name view and the department view.
        sViewsWithIds.put(R.id.tvEntourageNameTip, 3);
        sViewsWithIds.put(R.id.tvEntourageDeptTip, 4);
        sViewsWithIds.put(R.id.view4, 5);
    }

    public ItemEntourageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemEntourageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are not in slot order. Slot 2 feeds deptView, slot 1 feeds nameView, and slots
        // 4 and 3 feed the two tip views. Changing a slot here changes which view shows which
        // text.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Only the three views that receive bound values, or serve as the root, carry binding tags
        // to clear.
        this.rootLayout.setTag(null);
        this.deptView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2 so the first pass fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is sufficient because 0x2 already passes the 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the initial all-ones value, mean a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.dataBean is recognised. Other ids return false and leave mEntourage as it was. A
     * mismatched type fails with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dataBean == variableId) {
            setEntourage((com.zenlemex.xcapp.model.EntourageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntourage(@Nullable com.zenlemex.xcapp.model.EntourageBean Entourage) {
        this.mEntourage = Entourage;
        synchronized(this) {
            // Guarded by the same lock as the read-and-clear in executeBindings, so this bit
            // survives a concurrent pass.
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and zeroing in one locked block means any later setter re-marks the binding for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entourageDeptName = null;
        java.lang.String entourageName = null;
        com.zenlemex.xcapp.model.EntourageBean entourage = mEntourage;

        // Either bit triggers a full refresh. With flags 0x2 and no bean, both views get null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entourage != null) {
                    // read entourage.deptName
                    entourageDeptName = entourage.getDeptName();
                    // read entourage.name
                    entourageName = entourage.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deptView, entourageDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, entourageName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entourage
        flag 1 (0x2L): null
    flag mapping end*/
}
