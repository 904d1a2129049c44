/*
 * Binds an entourage form. Two EditTexts show the department name and the name from the
 * EntourageBean held in the view model's entourage LiveData, and edits go back into that bean
 * through two inverse listeners. The long bit set mDirtyFlags records what changed: 0x1 for a new
 * LiveData value, 0x2 for a new view model and 0x4 for a full refresh. setVariable and
 * invalidateAll set bits and request a rebind, while onFieldChange only sets a bit and returns
 * true so the base class rebinds. executeBindings then takes and clears the bits under the same
 * lock and refreshes the views.
 */
package com.zenlemex.xcapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class FragmentEntourageBindingImpl extends FragmentEntourageBinding  {

    /**
     * Maps the view ids that carry no binding tag to slots 4 to 7. Slots 0 to 3 come from tagged
     * views, so the array size of 8 passed to mapBindings must cover both ranges.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvEntourageNameTip, 4);
        sViewsWithIds.put(R.id.tvEntourageDeptTip, 5);
        sViewsWithIds.put(R.id.tvEntourageClear, 6);
        sViewsWithIds.put(R.id.tvEntourageSave, 7);
    }

    /**
     * mapBindings walks the root once and fills an eight-slot array, which the private constructor
     * then casts into the typed view fields.
     */
    public FragmentEntourageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentEntourageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count and must match the single observable id 0, the entourage
        // LiveData, used by updateLiveDataRegistration and onFieldChange. The casts are
        // positional, so reordering two of the same type against the base constructor would still
        // compile but wire the wrong views.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings matched on, for the two views this class writes
        // text into and for the root layout below.
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        // Slot 3 holds the included toolbar's root. The check skips binding when it is null, and
        // the returned binding is not kept.
        if (bindings[3] != null) {
            IncludeToolbarBinding.bind((View) bindings[3]);
        }
        this.rootLayout.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll then replaces the all-ones
        // initial value of mDirtyFlags with 0x4 and schedules the first executeBindings. By then
        // the listener fields are already initialized, because instance field initializers run
        // before the rest of the constructor body.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit 0x4. Both masks in executeBindings include 0x4, so this
     * single bit both rereads the bean and reattaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set. executeBindings zeroes the flags, so this turns false after a
     * pass and stays false until a new change arrives.
     */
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
     * Only BR.vm is accepted; any other id leaves the flags untouched and returns false. Example:
     * a new EntourageVM sets 0x2, so the next pass rereads entourage (0x2 & 0x7 is non-zero) but
     * skips the watcher step (0x2 & 0x4 is zero).
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mViewModel = (com.zenlemex.xcapp.module.inforeport.entourage.EntourageVM) variable;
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

    /**
     * Local field 0 is the entourage LiveData registered in executeBindings. Any other id returns
     * false, which the base class takes to mean no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelEntourage(fieldId);
            }
        }
        return false;
    }
    /**
     * Only BR._all marks the binding dirty, and that is the id a LiveData change reports. Each new
     * value therefore sets 0x1 and returns true; any other field id returns false.
     */
    public final boolean onChangeViewModelEntourage(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside the lock. A change that lands while the views are
        // being updated then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlemex.xcapp.module.inforeport.entourage.EntourageVM viewModel = mViewModel;
        java.lang.String viewModelEntourageDeptName = null;
        com.zenlemex.xcapp.model.EntourageBean viewModelEntourageGetValue = null;
        java.lang.String viewModelEntourageName = null;
        LiveData viewModelEntourage = null;

        // 0x7 is the union of all three bits, so any change rereads the chain
        // viewModel.entourage.getValue(). A null at any step leaves both strings null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.entourage
                    viewModelEntourage = viewModel.entourage;
                }
                // Registering under id 0 routes this LiveData's changes to onFieldChange case 0.
                // Passing null, when there is no view model or no LiveData, drops the earlier
                // observer, and a different LiveData replaces the old one.
                updateLiveDataRegistration(0, viewModelEntourage);


                if (viewModelEntourage != null) {
                    // read viewModel.entourage.getValue()
                    viewModelEntourageGetValue = (com.zenlemex.xcapp.model.EntourageBean) viewModelEntourage.getValue();
                }


                if (viewModelEntourageGetValue != null) {
                    // read viewModel.entourage.getValue().deptName
                    viewModelEntourageDeptName = viewModelEntourageGetValue.getDeptName();
                    // read viewModel.entourage.getValue().name
                    viewModelEntourageName = viewModelEntourageGetValue.getName();
                }
        }
        // Both fields are written on every pass that rereads the bean, with null text when the
        // bean is missing.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEditText, viewModelEntourageDeptName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEditText, viewModelEntourageName);
        }
        // Watchers are attached only on a full refresh, not on each LiveData change. Only the
        // after-change callback is given, and it triggers the matching inverse listener.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deptNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameListener);
        }
    }
    /**
     * Inverse of the first field: it reads firstEditText's current text and stores it with
     * setDeptName on the bean currently held in entourage. It writes into the existing bean and
     * never calls setValue on the LiveData itself. If the view model, the LiveData or the bean is
     * null, the text is dropped.
     */
    public InverseBindingListener deptNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.entourage.getValue().deptName
            //         is viewModel.entourage.getValue().setDeptName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEditText);
            // viewModel.entourage.getValue() != null
            boolean viewModelEntourageGetValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zenlemex.xcapp.module.inforeport.entourage.EntourageVM viewModel = mViewModel;
            // viewModel.entourage.getValue()
            com.zenlemex.xcapp.model.EntourageBean viewModelEntourageGetValue = null;
            // viewModel.entourage
            LiveData viewModelEntourage = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEntourage = viewModel.entourage;

                if (viewModelEntourage != null) {
                    viewModelEntourageGetValue = (com.zenlemex.xcapp.model.EntourageBean) viewModelEntourage.getValue();

                    viewModelEntourageGetValueJavaLangObjectNull = (viewModelEntourageGetValue) != (null);
                    if (viewModelEntourageGetValueJavaLangObjectNull) {




                        viewModelEntourageGetValue.setDeptName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Works the same way as deptNameListener, but reads secondEditText and stores the text with
     * setName on the bean.
     */
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.entourage.getValue().name
            //         is viewModel.entourage.getValue().setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEditText);
            // viewModel.entourage.getValue() != null
            boolean viewModelEntourageGetValueJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.zenlemex.xcapp.module.inforeport.entourage.EntourageVM viewModel = mViewModel;
            // viewModel.entourage.getValue()
            com.zenlemex.xcapp.model.EntourageBean viewModelEntourageGetValue = null;
            // viewModel.entourage
            LiveData viewModelEntourage = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEntourage = viewModel.entourage;

                if (viewModelEntourage != null) {
                    viewModelEntourageGetValue = (com.zenlemex.xcapp.model.EntourageBean) viewModelEntourage.getValue();

                    viewModelEntourageGetValueJavaLangObjectNull = (viewModelEntourageGetValue) != (null);
                    if (viewModelEntourageGetValueJavaLangObjectNull) {




                        viewModelEntourageGetValue.setName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
