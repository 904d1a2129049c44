/*
 * Binds a LinearLayout holding a ProgressBar and a WebView, and drives the bar from three
 * observable fields of a WebVM. setVariable stores the view model and sets its dirty bit, and each
 * onChange handler sets one bit when its observable fires. executeBindings takes and clears the
 * bits under the lock, reads only the affected fields, re-registers listeners and writes max,
 * progress and visibility to the bar. Only mDirtyFlags is guarded by the lock; view reads and
 * writes happen outside it.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class FragmentAndroidWebBindingImpl extends FragmentAndroidWebBinding {

    /**
     * Only the WebView is found by id; mapBindings fills slot 0 with the root and slot 1 with the
     * progress bar without entries here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIndexes = new android.util.SparseIntArray();
    static {
        sViewIndexes.put(R.id.webView, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Starts at -1 so every bit reads as dirty; the constructor's invalidateAll replaces it with
     * 0x10.
     */
    public long mDirtyFlags = -1L;

    public FragmentAndroidWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIndexes));
    }
    private FragmentAndroidWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable slots, matching the ids 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (WebView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own refreshes everything, because each of the masks 0x19, 0x1a and
                // 0x1c in executeBindings contains it.
                mDirtyFlags = 0x10L;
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

    /**
     * Only BR.vm is accepted; other ids return false and change nothing. A value that is not a
     * WebVM throws ClassCastException, while null is stored and later gives the bar max 0,
     * progress 0 and GONE through safeUnbox.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.viewModel = (com.zenlemex.xcapp.module.web.WebVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.vm);
            // requestRebind schedules executeBindings rather than running it, so several changes
            // in a row share one pass.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Dispatches by registered slot; a true result makes the caller request a rebind, and an
     * unknown slot gives false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeViewModelVisible(fieldId);
            }
            case 1 : {
                return onChangeViewModelMax(fieldId);
            }
            case 2 : {
                return onChangeViewModelProgress(fieldId);
            }
        }
        return false;
    }
    // field id 0 stands for a change of the whole observable
    public final boolean onChangeViewModelVisible(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the mask 0x1a contains, so just the max branch and setMax rerun.
     */
    public final boolean onChangeViewModelMax(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4; only 0x1c contains it, so a progress change alone ends in a single setProgress
     * call.
     */
    public final boolean onChangeViewModelProgress(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing in one locked step means a change arriving during this pass sets
        // fresh bits and gets its own rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMaxGet = null;
        java.lang.Integer viewModelProgressGet = null;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        com.zenlemex.xcapp.module.web.WebVM viewModel = this.viewModel;
        java.lang.Boolean viewModelVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMax = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMaxGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers visible, view model and full invalidate. Example: only the visible
            // observable fired, so flags are 0x1; this branch runs while the 0x1a and 0x1c ones
            // skip.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    // Registering null drops the listener on the previous visible observable, so a
                    // replaced view model stops triggering rebinds.
                    updateRegistration(0, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGet);
                // 0x40 and 0x20 are set on the local copy to record which side of the condition
                // was taken.
                if((dirtyFlags & 0x19L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.VISIBLE : View.GONE
                    viewModelProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.max
                        viewModelMax = viewModel.max;
                    }
                    updateRegistration(1, viewModelMax);


                    if (viewModelMax != null) {
                        // read viewModel.max.get()
                        viewModelMaxGet = viewModelMax.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.max.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMaxGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxGet);
            }
            // 0x1c covers progress, view model and full invalidate; a null value becomes 0 through
            // safeUnbox.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.progress;
                    }
                    updateRegistration(2, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Tested with the same mask as the read above, so the value written was computed in
            // this pass rather than left at its default 0.
            this.progressBar.setMax(androidxDatabindingViewDataBindingSafeUnboxViewModelMaxGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.max
        flag 2 (0x4L): viewModel.progress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
