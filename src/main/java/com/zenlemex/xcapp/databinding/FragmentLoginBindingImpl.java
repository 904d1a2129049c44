/*
 * Keeps the login form and a LoginVM in step. A new vm, or a change in its username, password or
 * passwordVisible field, sets a bit in mDirtyFlags. executeBindings later takes and clears those
 * bits, re-registers the affected fields and updates only the matching views. Text typed into the
 * two EditTexts flows back through the inverse listeners, which the first full rebind installs as
 * text watchers.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.login.LoginVM;

import common.base.ui.widget.adapter.ViewAdapters;

/**
 * Binds fragment_login: etUsername and etPassword two-way to vm.username and vm.password, and
 * vm.passwordVisible to the password's masking and the eye icon.
 * Slots: 0 root, 1 etUsername, 2 etPassword, 3 ivPasswordVisibility, 4-10 views found by id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * Maps each id to the slot it fills in the array that mapBindings builds. These are the views
     * without expressions; slots 0 to 3 are found by tag instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLoginIcon, 4);
        sViewsWithIds.put(R.id.ivClear, 5);
        sViewsWithIds.put(R.id.cbRemPwd, 6);
        sViewsWithIds.put(R.id.tvForgetPwd, 7);
        sViewsWithIds.put(R.id.tvLogin, 8);
        sViewsWithIds.put(R.id.tvLoginPhone, 9);
        sViewsWithIds.put(R.id.pbLogin, 10);
    }

    // Typed text goes back into the view model's fields.
    public InverseBindingListener etUsernameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // vm is read on each change, so an edit always reaches the current vm. With a null vm
            // or a null field the edit is dropped.
            LoginVM vm = FragmentLoginBindingImpl.this.vm;
            if (vm != null && vm.username != null) {
                vm.username.set(TextViewBindingAdapter.getTextString(etUsername));
            }
        }
    };
    public InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            LoginVM vm = FragmentLoginBindingImpl.this.vm;
            if (vm != null && vm.password != null) {
                vm.password.set(TextViewBindingAdapter.getTextString(etPassword));
            }
        }
    };

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 username, 1 password, 2 passwordVisible.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            );
        // Drops the tags used to find these views during mapping. setRootTag then marks the root
        // with this binding.
        this.etUsername.setTag(null);
        this.etPassword.setTag(null);
        this.ivPasswordVisibility.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones. This call narrows it to 0x10 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets rather than ORs: 0x10 is in every mask of executeBindings, so older bits add
        // nothing. requestRebind then schedules the pass.
        synchronized(this) {
            // 0x10 forces every branch, including the one-time watcher setup.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is taken. Bit 0x8 makes the next pass re-read all three fields from the new
        // vm; other ids return false.
        if (BR.vm == variableId) {
            this.vm = (LoginVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /** Field bits: username 0x1, password 0x2, passwordVisible 0x4; vm 0x8; all 0x10. */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (BR._all) of slots 0 to 2 count. For example, a password change
        // arrives as slot 1 and sets 1 << 1 = 0x2.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands mid-pass sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginVM vm = this.vm;
        String username = null;
        String password = null;
        boolean passwordVisible = false;

        // 0x19 is 0x10 | 0x8 | 0x1, so username is re-read on a full rebind, a new vm or a
        // username change. With only 0x2 dirty, this block and the username setText are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> field = vm != null ? vm.username : null;
            // Moves slot 0's observation to the current field, or drops it when there is none.
            updateRegistration(0, field);
            username = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> field = vm != null ? vm.password : null;
            updateRegistration(1, field);
            password = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<Boolean> field = vm != null ? vm.passwordVisible : null;
            updateRegistration(2, field);
            // safeUnbox maps a null Boolean to false, so a missing vm or value is passed on as
            // false.
            passwordVisible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setText leaves the view alone when its text already matches, so the inverse
            // listener's own write does not come back around.
            TextViewBindingAdapter.setText(this.etUsername, username);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, password);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewAdapters.setPasswordVisible(this.etPassword, passwordVisible);
            ViewAdapters.setToggleIcon(this.ivPasswordVisibility, passwordVisible);
        }
        // Watchers are attached only when bit 0x10 is set, which invalidateAll does; plain field
        // changes never reach this block.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etUsername, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etUsernameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPasswordandroidTextAttrChanged);
        }
    }

    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
}
