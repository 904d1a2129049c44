/*
 * Binds the profile screen's layout to a MineVM and a MineFragment.ProxyClick handler. The
 * constructor maps views into slots and wires six ItemClickListener callbacks. setVariable stores
 * the view model or handler and marks a dirty bit, and executeBindings later copies the view
 * model's name, info and description fields into text views. The three ObservableFields are
 * watched through updateRegistration, so each later set on them reaches onFieldChange, sets its
 * own bit and triggers another pass. Clicks come back through onItemClick with the id the listener
 * was built with, which picks one of five navigation actions or a permission request; all dirty
 * bits live in mDirtyFlags and are read and written under the object's lock.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.main.mine.MineFragment;
import com.zenlemex.xcapp.module.main.mine.MineVM;

import app.click.NavHelper;
import app.mine.repo.ScanResultObserver;
import app.view.click.ItemClickListener;
import app.permission.PermissionRequester;

import java.util.Arrays;

/**
 * Serves as the ClickCallback of its own listeners, so every click on a wired view lands in
 * onItemClick.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements ItemClickListener.ClickCallback {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that has an id but no binding expression to its slot in the 25-entry
        // array filled by mapBindings; these take slots 11 to 24, leaving 0 for the root, 1 for
        // rootLayout and 2 to 10 for the text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.view3, 13);
        sViewsWithIds.put(R.id.ivHead, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.divider4, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.llUpgradeLayout, 20);
        sViewsWithIds.put(R.id.textView12, 21);
        sViewsWithIds.put(R.id.tvUpgrade, 22);
        sViewsWithIds.put(R.id.view, 23);
        sViewsWithIds.put(R.id.imageView3, 24);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener is made once in the constructor and attached on the first pass; the digit in a
     * field's name does not match the id it carries, for example mCallback3 carries id 1.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 25 slots, placing id-only views by sViewsWithIds; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can watch, matching the
        // registration slots 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Clearing the tags removes the markers by which mapBindings found these views; from here
        // on they are reached through fields.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 6);
        mCallback5 = new ItemClickListener(this, 3);
        mCallback3 = new ItemClickListener(this, 1);
        mCallback6 = new ItemClickListener(this, 4);
        mCallback4 = new ItemClickListener(this, 2);
        mCallback1 = new ItemClickListener(this, 5);
        // Marks everything dirty and schedules the first pass, which is the only pass that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is in every mask executeBindings tests (0x2f,
                // 0x29, 0x2a, 0x2c, 0x20), so it alone forces every block to run and other bits
                // would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending until executeBindings clears the word, including the
            // handler bit 0x10 that no block reads.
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
            // The cast throws ClassCastException if the value is not a MineVM; null is accepted,
            // and the next pass then sets null text on all three text views.
            this.mViewModel = (MineVM) variable;
            synchronized(this) {
                // Bit 0x8 is in the 0x29, 0x2a and 0x2c masks, so a new view model re-reads all
                // three fields and re-registers their listeners, but does not re-attach the click
                // listeners.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.click == variableId) {
            // onItemClick reads mHandler at click time, so bit 0x10 drives no view update; the
            // next click simply uses the new handler.
            this.mHandler = (MineFragment.ProxyClick) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            // Unknown variable ids are ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for name, 1 for info, 2 for
        // description.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName(fieldId);
            case 1 :
                return onChangeViewModelInfo(fieldId);
            case 2 :
                return onChangeViewModelDescription(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelName(int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all, which an ObservableField reports when set) marks
            // name dirty; returning true makes the base class request a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelDescription(int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelInfo(int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The word is copied and zeroed under the lock, so a field change arriving while views are
        // being updated sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelInfo = null;
        java.lang.String viewModelDescription = null;
        MineVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameGet = null;

        // 0x2f covers the three field bits, the view model bit and the initial bit; a pass with
        // only the handler bit 0x10 skips all reads.
        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelNameGet = viewModel.name;
                    }
                    // Called even when the field is null, so a listener left on a previous view
                    // model's field is replaced or dropped and its changes stop arriving.
                    updateRegistration(0, viewModelNameGet);

                    if (viewModelNameGet != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelNameGet.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfoGet = viewModel.info;
                    }
                    updateRegistration(1, viewModelInfoGet);

                    if (viewModelInfoGet != null) {
                        // read viewModel.info.get()
                        viewModelInfo = viewModelInfoGet.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescriptionGet = viewModel.description;
                    }
                    updateRegistration(2, viewModelDescriptionGet);

                    if (viewModelDescriptionGet != null) {
                        // read viewModel.description.get()
                        viewModelDescription = viewModelDescriptionGet.get();
                    }
            }
        }
        // Only the initial bit attaches listeners, so this happens once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(mCallback3);
            this.textView1.setOnClickListener(mCallback2);
            this.textView3.setOnClickListener(mCallback6);
            this.textView5.setOnClickListener(mCallback5);
            this.textView7.setOnClickListener(mCallback4);
            this.textView8.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Example: a set on viewModel.name raises 0x1, which matches 0x29 here but neither
            // 0x2c nor 0x2a, so only textView2 changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewModelName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The description is shown in two places, textView4 and textView9, from the one read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, viewModelDescription);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, viewModelInfo);
        }
    }

    // sourceId is the id each click callback was created with
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Each case reads mHandler afresh; with no handler set, or when the fragment's
                // nav() returns null, the click does nothing.
                MineFragment.ProxyClick handler = mHandler;
                if (handler != null) {
                    NavController controller = handler.fragment.nav();
                    if (controller == null) {
                        break;
                    }
                    // Id 1, from rootLayout, opens the personal screen.
                    NavHelper.navigateAction(controller, R.id.action_mainFragment_to_personalFragment);
                }
                break;
            }
            case 2: {
                MineFragment.ProxyClick handler = mHandler;
                if (handler != null) {
                    MineFragment fragment = handler.fragment;
                    // Id 2, from textView7, requests the fragment's permissions with a copy of its
                    // array and, if a LiveData comes back, observes it on the fragment's lifecycle
                    // with a ScanResultObserver.
                    PermissionRequester requester = new PermissionRequester(fragment);
                    String[] permissions = fragment.permissions;
                    LiveData data = requester.request(Arrays.copyOf(permissions, permissions.length));
                    if (data == null) {
                        break;
                    }
                    data.observe(fragment, new ScanResultObserver(fragment));
                }
                break;
            }
            case 3: {
                MineFragment.ProxyClick handler = mHandler;
                if (handler != null) {
                    // Ids 3 to 6 follow the same pattern as id 1, each mapping to one navigation
                    // action out of the main screen.
                    NavController controller = handler.fragment.nav();
                    if (controller == null) {
                        break;
                    }
                    NavHelper.navigateAction(controller, R.id.action_mainFragment_to_permSettingFragment);
                }
                break;
            }
            case 4: {
                MineFragment.ProxyClick handler = mHandler;
                if (handler != null) {
                    NavController controller = handler.fragment.nav();
                    if (controller == null) {
                        break;
                    }
                    NavHelper.navigateAction(controller, R.id.action_mainFragment_to_inspectionSettingFragment);
                }
                break;
            }
            case 5: {
                MineFragment.ProxyClick handler = mHandler;
                if (handler != null) {
                    NavController controller = handler.fragment.nav();
                    if (controller == null) {
                        break;
                    }
                    NavHelper.navigateAction(controller, R.id.action_mainFragment_to_tutorialFragment);
                }
                break;
            }
            case 6: {
                MineFragment.ProxyClick handler = mHandler;
                if (handler != null) {
                    NavController controller = handler.fragment.nav();
                    if (controller == null) {
                        break;
                    }
                    NavHelper.navigateAction(controller, R.id.action_mainFragment_to_aboutFragment);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.info
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
    flag mapping end*/
}
