/*
 * Two-way binds the register layout to a RegisterVM: three ObservableField<String> values fill the
 * three EditTexts, and two ObservableField<Boolean> values drive password visibility and the
 * matching toggle icons. Model-to-view runs through setVariable and onFieldChange, which set bits
 * in mDirtyFlags; executeBindings then reads and clears the bits under the lock and updates only
 * the affected views. View-to-model runs through three InverseBindingListener fields, attached as
 * text watchers on a full pass, which copy the typed text back into the matching field. Apart from
 * its initial value, mDirtyFlags is only changed inside synchronized(this).
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.register.RegisterVM;

import common.base.ui.widget.adapter.ViewAdapters;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six views found only by id take slots 6 to 11 of 12; slots 0 to 5 hold the root and
        // the five views this binding updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tvLogin, 7);
        sViewsWithIds.put(R.id.ivClear, 8);
        sViewsWithIds.put(R.id.rlRegister, 9);
        sViewsWithIds.put(R.id.tvRegisterTxt, 10);
        sViewsWithIds.put(R.id.indicatorView, 11);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the watcher on firstInput; it copies the text into viewModel.firstText and
        // skips the write if the model or field is null. The set reaches onFieldChange (slot 1,
        // bit 0x2), the next pass writes the same text back, and TextViewBindingAdapter.setText
        // leaves the EditText alone when the text is unchanged.
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstInput);
            RegisterVM viewModel = FragmentRegisterBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelFirstText = viewModel.firstText;
                if (viewModelFirstText != null) {
                    viewModelFirstText.set(text);
                }
            }
        }
    };
    /**
     * Same path for secondInput and viewModel.secondText (slot 0, bit 0x1).
     */
    public androidx.databinding.InverseBindingListener secondInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondInput);
            RegisterVM viewModel = FragmentRegisterBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelSecondText = viewModel.secondText;
                if (viewModelSecondText != null) {
                    viewModelSecondText.set(text);
                }
            }
        }
    };
    /**
     * Same path for thirdInput and viewModel.thirdText (slot 3, bit 0x8).
     */
    public androidx.databinding.InverseBindingListener thirdInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(thirdInput);
            RegisterVM viewModel = FragmentRegisterBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelThirdText = viewModel.thirdText;
                if (viewModelThirdText != null) {
                    viewModelThirdText.set(text);
                }
            }
        }
    };
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots. firstInput comes from slot 2, secondInput from 4 and thirdInput from
        // 1; ivEye and ivEye2 come from 3 and 5.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.firstToggleIcon.setTag(null);
        this.secondToggleIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x40, so the first pass reads all five fields and attaches the three
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variable or field owns 0x40, yet every field mask (0x61, 0x62, 0x64, 0x68,
                // 0x70) contains it, so a full invalidation refreshes every view.
                mDirtyFlags = 0x40L;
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
            // Bit 0x20 is also in every field mask, so a new model rereads all five fields and
            // moves the observers to its fields. A null model gives null texts and false for both
            // visibility flags.
            if (BR.vm == variableId) {
                this.viewModel = (RegisterVM) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(BR.vm);
                super.requestRebind();
        }
        else {
            // Ids other than BR.vm are refused with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 secondText, 1 firstText, 2 secondVisible, 3
        // thirdText, 4 firstVisible. Bits 0x1 to 0x10 follow the slot numbers, not the field
        // names.
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelSecondText(fieldId);
            }
            case 1 : {
                return onChangeViewModelFirstText(fieldId);
            }
            case 2 : {
                return onChangeViewModelSecondVisible(fieldId);
            }
            case 3 : {
                return onChangeViewModelThirdText(fieldId);
            }
            case 4 : {
                return onChangeViewModelFirstVisible(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelFirstVisible(int fieldId) {
        // Only BR._all, the id that ObservableField.set reports, marks the field dirty; returning
        // true makes the base class schedule a pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelFirstText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSecondVisible(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelSecondText(int fieldId) {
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
        // Copying and zeroing under the lock lets a change made during the pass set new bits for
        // the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegisterVM viewModel = this.viewModel;
        java.lang.String viewModelSecondTextGet = null;
        java.lang.String viewModelFirstTextGet = null;
        boolean viewModelSecondVisibleGet = false;
        java.lang.String viewModelThirdTextGet = null;
        boolean viewModelFirstVisibleGet = false;

        // 0x7f covers every bit from 0x1 to 0x40. Example: typing into firstInput sets only 0x2,
        // so only the 0x62 branch reads a value, and only firstInput gets setText.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> viewModelSecondText = null;
                if (viewModel != null) {
                    viewModelSecondText = viewModel.secondText;
                }
                updateRegistration(0, viewModelSecondText);
                if (viewModelSecondText != null) {
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelFirstText = null;
                if (viewModel != null) {
                    viewModelFirstText = viewModel.firstText;
                }
                updateRegistration(1, viewModelFirstText);
                if (viewModelFirstText != null) {
                    viewModelFirstTextGet = viewModelFirstText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Boolean> viewModelSecondVisible = null;
                if (viewModel != null) {
                    viewModelSecondVisible = viewModel.secondVisible;
                }
                updateRegistration(2, viewModelSecondVisible);
                // safeUnbox turns a null Boolean into false, so the adapters always get a
                // primitive; a missing field counts as false too.
                viewModelSecondVisibleGet = ViewDataBinding.safeUnbox(viewModelSecondVisible != null ? viewModelSecondVisible.get() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelThirdText = null;
                if (viewModel != null) {
                    viewModelThirdText = viewModel.thirdText;
                }
                updateRegistration(3, viewModelThirdText);
                if (viewModelThirdText != null) {
                    viewModelThirdTextGet = viewModelThirdText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Boolean> viewModelFirstVisible = null;
                if (viewModel != null) {
                    viewModelFirstVisible = viewModel.firstVisible;
                }
                updateRegistration(4, viewModelFirstVisible);
                viewModelFirstVisibleGet = ViewDataBinding.safeUnbox(viewModelFirstVisible != null ? viewModelFirstVisible.get() : null);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, viewModelFirstTextGet);
        }
        // The same value drives both the input's password display and its toggle icon, so the two
        // stay in step.
        if ((dirtyFlags & 0x70L) != 0) {
            ViewAdapters.setPasswordVisible(this.firstInput, viewModelFirstVisibleGet);
            ViewAdapters.setToggleIcon(this.firstToggleIcon, viewModelFirstVisibleGet);
        }
        // Watchers are attached only on a full invalidation, which the constructor guarantees for
        // the first pass; the listener objects are fields, so later passes do not need to attach
        // them again.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputandroidTextAttrChanged);
        }
        // Each write uses the same mask as its read, so a view is only touched when its source may
        // have changed.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewAdapters.setPasswordVisible(this.secondInput, viewModelSecondVisibleGet);
            ViewAdapters.setToggleIcon(this.secondToggleIcon, viewModelSecondVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, viewModelThirdTextGet);
        }
    }

    /**
     * Slot 3 handler: it sets 0x8, so the next pass rereads thirdText and rewrites thirdInput.
     */
    public final boolean onChangeViewModelThirdText(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secondText
        flag 1 (0x2L): viewModel.firstText
        flag 2 (0x4L): viewModel.secondVisible
        flag 3 (0x8L): viewModel.thirdText
        flag 4 (0x10L): viewModel.firstVisible
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
