/*
 * Binds one row of a choice list, where a ChooseBean sets a check box's checked state and a text
 * view's name. setVariable under BR.dataBean stores the bean and sets bit 0x1, invalidateAll sets
 * 0x2, and executeBindings reads both properties when either bit is set. Nothing in the bean is
 * observed, so a later change to it appears only after setVariable or invalidateAll.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;

public class ItemChooseLayoutBindingImpl extends ItemChooseLayoutBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChooseLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots, with the root at 0, tvName at 1 and cbChoose at 2; there is no id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemChooseLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.cbChoose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false; a value of another type throws ClassCastException
        // at the cast.
        if (BR.dataBean == variableId) {
            this.mItem = (com.zenlemex.xcapp.model.ChooseBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.dataBean);
            super.requestRebind();
        }
        else {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean aChoose = false;
        java.lang.String aName = null;
        com.zenlemex.xcapp.model.ChooseBean item = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the defaults stay, so the box is unchecked and the name is set
                // to null. For example, binding null to a row that showed a checked item clears
                // it.
                if (item != null) {
                    // read item.Choose
                    aChoose = item.isChoose();
                    // read item.Name
                    aName = item.getName();
                }
        }
        // Both views are written together under mask 0x3, because the single bean bit covers both
        // properties.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbChoose, aChoose);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, aName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
