/*
 * Binds a LinearLayout holding a ProgressBar, an included toolbar and a web view, and keeps the
 * bar in step with the visible, max and progress observables of a DetailVM. setVariable sets the
 * view-model bit in mDirtyFlags, and each onChange handler sets its observable's bit.
 * executeBindings consumes the bits, re-reads the fields they select, moves listeners onto the
 * current observables and pushes values to the bar. Rebinds are requested rather than run inline,
 * so several changes fold into one pass.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {

    /**
     * Only the web view has an id entry; slot 0 (root), slot 1 (progress bar) and slot 2 (include)
     * come from mapBindings without one, four slots in all.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewIndexes = new android.util.SparseIntArray();
    static {
        sViewIndexes.put(R.id.webView, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets 0x10.
     */
    public long mDirtyFlags = -1L;

    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIndexes));
    }
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, used as ids 0, 1 and 2 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.tencent.smtt.sdk.WebView) bindings[3]
            );
        // the included toolbar is bound but not kept
        if (bindings[2] != null) {
            IncludeToolbarBinding.bind((View) bindings[2]);
        }
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setTag(null) removes the layout binding tag that mapBindings read to place this view in
        // slot 1.
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all three read masks, so a full invalidate re-reads and rewrites
                // every bar property.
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
     * Accepts only BR.vm and returns false for any other id without touching state. A non-DetailVM
     * value throws ClassCastException at the cast. Null is kept, and the next pass registers no
     * observables and gives the bar max 0, progress 0 and View.GONE.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.viewModel = (com.zenlemex.xcapp.module.details.DetailVM) variable;
            synchronized(this) {
                // 0x8 belongs to all three read masks, so a new view model refreshes visibility,
                // max and progress together.
                mDirtyFlags |= 0x8L;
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
        // Slots 0 to 2 match the ids passed to updateRegistration; true tells the caller to
        // request a rebind.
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
     * Marks 0x2, which only mask 0x1a contains, so a max change reruns setMax alone.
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
     * Marks 0x4, which only mask 0x1c contains, so a progress change reruns setProgress alone.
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
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means bits set by a change that arrives mid-pass
        // survive for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMaxGet = null;
        java.lang.Integer viewModelProgressGet = null;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        com.zenlemex.xcapp.module.details.DetailVM viewModel = this.viewModel;
        java.lang.Boolean viewModelVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMax = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMaxGet = 0;

        // 0x1f is the union of the five input bits; when it is zero no field is read, and none of
        // the later write masks can match either.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: setVariable alone leaves 0x8; 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are
            // each 0x8, so all three reads run.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    // Called even with null, so a listener on a previous view model's observable
                    // is removed.
                    updateRegistration(0, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read viewModel.visible.get()
                        viewModelVisibleGet = viewModelVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleGet);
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
            // 0x1a is max, view model and full invalidate; null at any step unboxes to 0.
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

            this.progressBar.setMax(androidxDatabindingViewDataBindingSafeUnboxViewModelMaxGet);
        }
        // A progress-only pass keeps the max already on the bar, since the 0x1a write is skipped.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
        }
        // False, including an unset or null flag, hides the bar with View.GONE rather than
        // INVISIBLE, so it takes no space in the LinearLayout.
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
