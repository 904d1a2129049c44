/*
 * Binds the change-password layout to a ModifyPwdVM, driving the original-password input's
 * visibility and its toggle icon from the view model's validFlag. setVariable stores the view
 * model and marks bit 0x2, the field listener marks bit 0x1 when validFlag is set, and
 * invalidateAll marks 0x4; executeBindings treats any of them the same way. The included toolbar
 * and the remaining inputs and tips are only mapped into slots, with no expressions bound to them.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.modifypwd.ModifyPwdVM;

import common.base.ui.widget.adapter.ViewAdapters;

public class FragmentModifyPwdBindingImpl extends FragmentModifyPwdBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 11 hold id-only views; slot 0 is the root, slots 1 and 2 the two views that
        // receive values, and slot 3 the included toolbar.
        sViewsWithIds.put(R.id.tvOriginalPwdTip, 4);
        sViewsWithIds.put(R.id.tvNewPwdTip, 5);
        sViewsWithIds.put(R.id.tvSubNewPwdTip, 6);
        sViewsWithIds.put(R.id.etNewPwd, 7);
        sViewsWithIds.put(R.id.tvNewPwdSecondTip, 8);
        sViewsWithIds.put(R.id.etNewPwdSecond, 9);
        sViewsWithIds.put(R.id.tvPwdErrorTip, 10);
        sViewsWithIds.put(R.id.tvModifyPwdConfirm, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentModifyPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentModifyPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields watched, used by slot 0 for validFlag.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.originalPwdInput.setTag(null);
        this.pwdIcon.setTag(null);
        // the included toolbar is bound, but its binding is not kept
        if (bindings[3] != null) {
            IncludeToolbarBinding.bind((View) bindings[3]);
        }
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the initial visibility and icon are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x7 mask, so the first pass always runs the update.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Null is accepted; the next pass then reads no field and applies false.
            this.mViewModel = (ModifyPwdVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidFlag(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelValidFlag(int fieldId) {
        switch (fieldId) {
            // Marks bit 0x1 when validFlag is set, which makes the base class request a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelValidFlagGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelValidFlag = null;
        ModifyPwdVM viewModel = mViewModel;

        // All three bits share the one mask 0x7, so any change re-reads validFlag and re-applies
        // both views.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.validFlag
                        viewModelValidFlag = viewModel.validFlag;
                    }
                    // A null field drops the listener held for a previous view model.
                    updateRegistration(0, viewModelValidFlag);

                    // read viewModel.validFlag.get()
                    viewModelValidFlagGet = ViewDataBinding.safeUnbox(viewModelValidFlag != null ? viewModelValidFlag.get() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The same boolean goes to both adapters so the input and its icon stay in step.
            ViewAdapters.setPasswordVisible(this.originalPwdInput, viewModelValidFlagGet);
            ViewAdapters.setToggleIcon(this.pwdIcon, viewModelValidFlagGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.validFlag
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
