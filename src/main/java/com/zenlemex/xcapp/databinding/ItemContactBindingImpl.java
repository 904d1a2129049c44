/*
 * Writes a ContactBean's name and job name into the contact item's two text views. The setter and
 * setVariable store the bean and set flag 0x1. The constructor's invalidateAll sets 0x2 so that
 * one pass always happens. Both paths request a rebind, after which executeBindings snapshots and
 * clears the flags under the lock. When either bit is set, it reads both strings from the bean,
 * which are null if no bean is set, and pushes them to the views together.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class ItemContactBindingImpl extends ItemContactBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view is located by id into slot 3. Slots 0 to 2 are the root layout, the name
        // view and the job view, matching the casts below.
        sViewsWithIds.put(R.id.ivTitle, 3);
    }

    public ItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 covers slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared once each view is held in a field.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.jobView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is used, since the 0x2 bit by itself already satisfies the
                // 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Every nonzero value, including the initial all-ones word, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.dataBean maps to setContact. Other ids return false. A value of the wrong type fails
     * with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dataBean == variableId) {
            setContact((com.zenlemex.xcapp.model.ContactBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.zenlemex.xcapp.model.ContactBean Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses, so a contact set mid-pass
            // is still seen on the next pass.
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
        // Snapshot and reset happen atomically, so setter bits set after this point schedule a
        // fresh pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameViewName = null;
        com.zenlemex.xcapp.model.ContactBean contact = mContact;
        java.lang.String jobViewJobName = null;

        // Both getters are read in one branch, so the two views always show values from the same
        // bean. For example, with flags 0x1 after setContact(null), both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (contact != null) {
                    // read contact.name
                    nameViewName = contact.getName();
                    // read contact.jobName
                    jobViewJobName = contact.getJobName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, nameViewName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobView, jobViewJobName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
