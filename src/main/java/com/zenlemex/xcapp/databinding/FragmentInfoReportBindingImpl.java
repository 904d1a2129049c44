/*
 * Connects the info report layout to its binding fields without writing any data into views. The
 * constructor maps seventeen views, setVariable accepts the vm and click ids, and executeBindings
 * only zeroes the dirty flags. No observable is registered, so onFieldChange returns false and
 * only invalidateAll sets a flag.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.inforeport.InfoReportFragment;
import com.zenlemex.xcapp.module.inforeport.InfoReportVM;

public class FragmentInfoReportBindingImpl extends FragmentInfoReportBinding  {

    /**
     * Slots 2 to 16 come from these untagged ids. Slot 0 is the root FrameLayout and slot 1 the
     * included toolbar, which makes up the 17 slots asked of mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvXcType, 2);
        sViewsWithIds.put(R.id.rgXcType, 3);
        sViewsWithIds.put(R.id.rbQxxc, 4);
        sViewsWithIds.put(R.id.rbJbxc, 5);
        sViewsWithIds.put(R.id.tvXcAddress, 6);
        sViewsWithIds.put(R.id.etXcAddress, 7);
        sViewsWithIds.put(R.id.tvRemarks, 8);
        sViewsWithIds.put(R.id.etRemarks, 9);
        sViewsWithIds.put(R.id.rvPersons, 10);
        sViewsWithIds.put(R.id.ivAddPerson, 11);
        sViewsWithIds.put(R.id.clEvidenceLayout, 12);
        sViewsWithIds.put(R.id.flowMedia, 13);
        sViewsWithIds.put(R.id.flCamera1, 14);
        sViewsWithIds.put(R.id.tvCancel, 15);
        sViewsWithIds.put(R.id.tvSave, 16);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentInfoReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    /**
     * The 0 is the local field count, matching onFieldChange, which declines every change. The
     * casts follow the base constructor's parameter order.
     */
    private FragmentInfoReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (com.zenlemex.xcapp.common.customview.CameraFrameLayout) bindings[14]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The toolbar include in slot 1 is bound only when non-null, and its binding is not
        // stored.
        if (bindings[1] != null) {
            IncludeToolbarBinding.bind((View) bindings[1]);
        }
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x4 and schedules a pass; that pass does nothing except zero the flags again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for BR.vm and BR.click and false for other ids, and changes no flags. The cast
     * still checks the value's type, so a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.vm == variableId) {
                InfoReportVM viewModel = (InfoReportVM) variable;
            }
            else if (BR.click == variableId) {
                InfoReportFragment.ProxyClick proxyClick = (InfoReportFragment.ProxyClick) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * No field is ever registered, so every change is declined and never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags under the lock makes hasPendingBindings false after each pass; no view is
     * written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
