/*
 * Binds the personal-data layout to a MineVM and a PersonalDataFragment.ProxyClick. setVariable
 * stores either object and sets a dirty bit, and onFieldChange sets a bit when one of the view
 * model's four ObservableField<String> values changes. executeBindings then reads and clears
 * mDirtyFlags under the object lock and pushes only the dirty strings into their TextViews. Two
 * ItemClickListener instances send clicks on profileLayout and sexText to onItemClick with ids 1
 * and 2, which act through the stored click proxy. Apart from its initial value, mDirtyFlags is
 * only changed inside synchronized(this).
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.NavController;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.main.mine.MineVM;
import com.zenlemex.xcapp.module.personal.PersonalDataFragment;
import com.zenlemex.xcapp.module.personal.ShowDialogConfirmAction;
import com.zenlemex.xcapp.module.personal.ShowDialogCancelAction;
import com.zenlemex.xcapp.module.personal.PersonalVM;

import app.click.NavHelper;
import app.view.click.ItemClickListener;
import app.main.contacts.ConfirmDialog;

/**
 * Implements ItemClickListener.ClickCallback so that the two listeners built in the constructor
 * can call onItemClick with their source id.
 */
public class FragmentPersonalDataBindingImpl extends FragmentPersonalDataBinding implements ItemClickListener.ClickCallback {

    /**
     * Maps the ids of views found only by id to their slot in the array that mapBindings fills;
     * these views take slots 8 to 23 of the 24 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView4, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.ivHead, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.imageView5, 12);
        sViewsWithIds.put(R.id.divider6, 13);
        sViewsWithIds.put(R.id.textView17, 14);
        sViewsWithIds.put(R.id.imageView6, 15);
        sViewsWithIds.put(R.id.divider7, 16);
        sViewsWithIds.put(R.id.textView18, 17);
        sViewsWithIds.put(R.id.imageView7, 18);
        sViewsWithIds.put(R.id.divider5, 19);
        sViewsWithIds.put(R.id.textView24, 20);
        sViewsWithIds.put(R.id.imageView9, 21);
        sViewsWithIds.put(R.id.textView22, 22);
        sViewsWithIds.put(R.id.imageView8, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    /**
     * Listeners for sexText (source id 2) and profileLayout (source id 1); executeBindings
     * attaches them only when bit 0x80 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback19;

    public FragmentPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private FragmentPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots the binding may register, matching local field
        // ids 0 to 3 in onFieldChange; each cast must match the view type found at that slot.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.profileLayout.setTag(null);
        // Slot 7 is the included toolbar; it is bound only if present, and the returned binding is
        // not kept.
        if (bindings[7] != null) {
            IncludeToolbarBinding.bind((android.view.View) bindings[7]);
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.profileText.setTag(null);
        this.sexText.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback20 = new ItemClickListener(this, 2);
        mCallback19 = new ItemClickListener(this, 1);
        // Sets bit 0x80 so the first pass attaches both listeners and reads all four fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No variable or field owns 0x80, yet every text mask (0x91, 0x92, 0x94, 0x98)
                // contains it, so a full invalidation refreshes all four texts as well as the
                // listeners.
                mDirtyFlags = 0x80L;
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
            // Sets bit 0x10, which every text mask also contains, so swapping the view model
            // rereads all four fields and moves the observers onto the new model's fields.
            if (BR.vm == variableId) {
                this.mMineViewModel = (MineVM) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                notifyPropertyChanged(BR.vm);
                super.requestRebind();
        }
        else if (BR.personalvm == variableId) {
                // accepted, but nothing in the layout is bound to it
                PersonalVM viewmodel = (PersonalVM) variable;
        }
        else if (BR.click == variableId) {
                // No mask in executeBindings tests 0x40, so this only schedules a pass;
                // onItemClick reads mListener at click time instead.
                this.mListener = (PersonalDataFragment.ProxyClick) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(BR.click);
                super.requestRebind();
        }
        else {
            // Returning false tells the caller that this layout does not use the variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 name, 1 address, 2 birthday, 3
        // phone. The handlers set bits 0x1, 0x2, 0x4 and 0x8 and return true, which makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 : {
                return onChangeMineViewModelNameField(fieldId);
            }
            case 1 : {
                return onChangeMineViewModelAddressField(fieldId);
            }
            case 2 : {
                return onChangeMineViewModelBirthdayField(fieldId);
            }
            case 3 : {
                return onChangeMineViewModelPhoneField(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeMineViewModelNameField(int fieldId) {
        // Only BR._all, the id that ObservableField.set reports, marks the field dirty; any other
        // id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeMineViewModelAddressField(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeMineViewModelPhoneField(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeMineViewModelBirthdayField(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so the whole pass uses one instance.
        MineVM mineViewModel = mMineViewModel;
        java.lang.String mineViewModelNameFieldGet = null;
        java.lang.String mineViewModelAddressFieldGet = null;
        java.lang.String mineViewModelPhoneFieldGet = null;
        java.lang.String mineViewModelBirthdayFieldGet = null;

        // 0x9f joins the four field bits, 0x10 and 0x80. Example: only phoneField changed gives
        // 0x8, so only the 0x98 branch runs, and phoneText is the only view updated.
        if ((dirtyFlags & 0x9fL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                ObservableField<String> mineViewModelNameField = null;
                if (mineViewModel != null) {
                    mineViewModelNameField = mineViewModel.nameField;
                }
                // Registration runs even when the field is null, which drops the observer on
                // whatever slot 0 watched before; in that case null is written to the TextView.
                updateRegistration(0, mineViewModelNameField);
                if (mineViewModelNameField != null) {
                    mineViewModelNameFieldGet = mineViewModelNameField.get();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {
                ObservableField<String> mineViewModelAddressField = null;
                if (mineViewModel != null) {
                    mineViewModelAddressField = mineViewModel.addressField;
                }
                updateRegistration(1, mineViewModelAddressField);
                if (mineViewModelAddressField != null) {
                    mineViewModelAddressFieldGet = mineViewModelAddressField.get();
                }
            }
            if ((dirtyFlags & 0x94L) != 0) {
                ObservableField<String> mineViewModelBirthdayField = null;
                if (mineViewModel != null) {
                    mineViewModelBirthdayField = mineViewModel.birthdayField;
                }
                updateRegistration(2, mineViewModelBirthdayField);
                if (mineViewModelBirthdayField != null) {
                    mineViewModelBirthdayFieldGet = mineViewModelBirthdayField.get();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                ObservableField<String> mineViewModelPhoneField = null;
                if (mineViewModel != null) {
                    mineViewModelPhoneField = mineViewModel.phoneField;
                }
                updateRegistration(3, mineViewModelPhoneField);
                if (mineViewModelPhoneField != null) {
                    mineViewModelPhoneFieldGet = mineViewModelPhoneField.get();
                }
            }
        }
        // Attached only on a full invalidation; both listener objects are final, so a single
        // attachment lasts.
        if ((dirtyFlags & 0x80L) != 0) {
            this.profileLayout.setOnClickListener(mCallback19);
            this.sexText.setOnClickListener(mCallback20);
        }
        // Each write uses the same mask as the read that produced its value, so a text is only
        // touched when its source may have changed.
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mineViewModelBirthdayFieldGet);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, mineViewModelPhoneFieldGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            TextViewBindingAdapter.setText(this.profileText, mineViewModelNameFieldGet);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, mineViewModelAddressFieldGet);
        }
    }

    // 1: open the change-password page, 2: confirm logout
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Does nothing until BR.click is set, and it only navigates when the fragment returns a
        // NavController.
        if (sourceId == 1) {
            PersonalDataFragment.ProxyClick listener = mListener;
            if (listener != null) {
                NavController controller = listener.fragment.nav();
                if (controller != null) {
                    NavHelper.navigateAction(controller, R.id.action_personalFragment_to_modifyPwdFragment);
                }
            }
        } else if (sourceId == 2) {
            PersonalDataFragment.ProxyClick listener = mListener;
            if (listener != null) {
                PersonalDataFragment fragment = listener.fragment;
                // Each click builds a new ConfirmDialog attached to the fragment's context; the
                // positive action receives both the dialog and the fragment, while the negative
                // action receives only the dialog.
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.attach(fragment.getMContext());
                dialog.setPositiveButton("\u786e\u5b9a", new ShowDialogConfirmAction(dialog, fragment));
                dialog.setNegativeButton("\u53d6\u6d88", new ShowDialogCancelAction(dialog));
                dialog.setTitle("\u9000\u51fa\u767b\u5f55");
                dialog.setContent("\u786e\u5b9a\u9000\u51fa\u767b\u5f55\u5417\uff1f");
                dialog.show();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mineViewModel.nameField
        flag 1 (0x2L): mineViewModel.addressField
        flag 2 (0x4L): mineViewModel.birthdayField
        flag 3 (0x8L): mineViewModel.phoneField
        flag 4 (0x10L): mineViewModel
        flag 6 (0x40L): listener
        flag 7 (0x80L): null
    flag mapping end*/
}
