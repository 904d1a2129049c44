/*
 * Binds a layout whose outermost view is a SwipeRefreshLayout (slot 0) wrapping a ConstraintLayout
 * (slot 1), with an included toolbar in slot 2. A RecyclerView and two TextViews are placed by
 * sViewIndexes. Nothing is observed: setVariable returns true for BR.vm after casting the value to
 * ContactsVM and false for any other id. executeBindings only clears the dirty bits, so the views
 * stay as inflated.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.main.contacts.ContactsVM;

public class FragmentContactsBindingImpl extends FragmentContactsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewIndexes = new android.util.SparseIntArray();
    static {
        sViewIndexes.put(R.id.tvOrgDeptNav, 3);
        sViewIndexes.put(R.id.rvContactList, 4);
        sViewIndexes.put(R.id.tvNoData, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, inner layout, include and the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIndexes));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The root field is slot 1, not slot 0, because slot 0 is the swipe layout given to the
        // superclass; both have their binding tags cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // the included toolbar is bound but not kept
        if (bindings[2] != null) {
            IncludeToolbarBinding.bind((View) bindings[2]);
        }
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 keeps hasPendingBindings true until the scheduled executeBindings clears
                // it.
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
        if (BR.vm == variableId) {
            // A value that is not a ContactsVM throws ClassCastException here; null passes.
            ContactsVM viewModel = (ContactsVM) variable;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
