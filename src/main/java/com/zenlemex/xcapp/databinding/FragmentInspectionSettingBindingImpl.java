/*
 * Maps the settings root into a two-slot array, with the root at slot 0 and clOffLineMap at slot 1
 * as sViewsWithIds gives it, and hands slot 1 to the base class. Every binding hook is empty or
 * returns false, so after construction this binding never schedules or runs a rebind.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zenlemex.hbhzz.R;

/** fragment_inspection_setting binds no variables: it only holds the offline map entry. */
public class FragmentInspectionSettingBindingImpl extends FragmentInspectionSettingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.clOffLineMap, 1);
    }

    public FragmentInspectionSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentInspectionSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll is overridden as empty here, so this call requests no rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
