/*
 * Builds the inspection binding from an inflated root. mapBindings walks the view tree into a slot
 * array, placing each view with an id at the slot that sViewsWithIds gives it, and the private
 * constructor casts those slots into the base class's fields. Dirty flags track a pending rebind:
 * invalidateAll sets one bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenlemex.hbhzz.R;

/** Binding without variables. Slot 0 is the root; the views are found by id in slots 1 to 11. */
public class FragmentInspectionBindingImpl extends FragmentInspectionBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mvXcMap, 1);
        sViewsWithIds.put(R.id.tvXcTime, 2);
        sViewsWithIds.put(R.id.tvXcInfo, 3);
        sViewsWithIds.put(R.id.tvStvff, 4);
        sViewsWithIds.put(R.id.tvProblemCount, 5);
        sViewsWithIds.put(R.id.tvProblemReport, 6);
        sViewsWithIds.put(R.id.tvStartXc, 7);
        sViewsWithIds.put(R.id.clFinishXcLayout, 8);
        sViewsWithIds.put(R.id.tvPauseXc, 9);
        sViewsWithIds.put(R.id.tvFinishXc, 10);
        sViewsWithIds.put(R.id.group, 11);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 1 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentInspectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must be one more than the highest slot in sViewsWithIds, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentInspectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the map while the arguments follow field order, so the indices jump:
        // bindings[8] is clFinishXcLayout and bindings[1] is the map.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (androidx.constraintlayout.widget.Group) bindings[11],
                (com.zenlemex.xcapp.map.view.CustomMapView) bindings[1],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and reports it as set, without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
