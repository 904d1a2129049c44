/*
 * Binds a web screen's layout, driving a progress bar from three observable fields of a WebVM:
 * whether the bar shows, its maximum and its current progress. setVariable stores the view model
 * and sets bit 0x8, and each field change sets its own bit (0x1 visibility, 0x2 maximum, 0x4
 * progress); invalidateAll sets 0x10. executeBindings re-reads only the fields whose masks it
 * hits, re-registers callbacks on them and pushes the results into the bar. The web view is only
 * mapped.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlemex.hbhzz.BR;
import com.zenlemex.hbhzz.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view is found by id in slot 2; the progress bar is the tagged slot 1 and the
        // root is slot 0.
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView1;

    public FragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.tencent.smtt.sdk.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A null view model is accepted: every field then reads null, which unboxes to false
            // and 0, so the bar is set to GONE with max and progress 0.
            this.mViewModel = (com.zenlemex.xcapp.module.web.WebVM) variable;
            synchronized(this) {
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
        // Local field 0 is progressVisible, 1 is progressMax and 2 is progress, matching the
        // updateRegistration ids in executeBindings; other ids are ignored.
        switch (localFieldId) {
            case 0 : {
                return onVisibilityChanged(fieldId);
            }
            case 1 : {
                return onProgressMaxChanged(fieldId);
            }
            case 2 : {
                return onProgressChanged(fieldId);
            }
        }
        return false;
    }
    public final boolean onVisibilityChanged(int fieldId) {
        // Only BR._all counts. ObservableField.set notifies with that id, so a new value sets bit
        // 0x1, and the true return lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressMaxChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(int fieldId) {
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
        // The flags are snapshotted and reset under the lock, so bits set by a concurrent change
        // are kept for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlemex.xcapp.module.web.WebVM viewModel = this.mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgressMax = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgressVisible = null;
        int progressBarVisibility = 0;
        int progressMax = 0;
        int progressValue = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19 combines visibility (0x1), view model (0x8) and invalidateAll (0x10); the
            // other two blocks use 0x1a and 0x1c the same way.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressVisible
                    viewModelProgressVisible = viewModel.progressVisible;
                }
                // updateRegistration attaches a callback to the current field under id 0, or
                // removes it when the field is null, so a replaced view model stops driving the
                // bar.
                updateRegistration(0, viewModelProgressVisible);
                boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisible != null ? viewModelProgressVisible.get() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= visible ? 0x40L : 0x20L;
                }
                // the progress bar is hidden unless the view model says it is visible
                progressBarVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressMax
                    viewModelProgressMax = viewModel.progressMax;
                }
                updateRegistration(1, viewModelProgressMax);
                // safeUnbox turns a null Integer into 0, so a missing maximum becomes setMax(0).
                progressMax = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressMax != null ? viewModelProgressMax.get() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                updateRegistration(2, viewModelProgress);
                progressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgress != null ? viewModelProgress.get() : null);
            }
        }
        // The maximum is written before the progress because ProgressBar clamps progress to its
        // current max. For example, with an old max of 100 and a new max of 200, progress 150 set
        // first would be stored as 100.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setMax(progressMax);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView1.setProgress(progressValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
