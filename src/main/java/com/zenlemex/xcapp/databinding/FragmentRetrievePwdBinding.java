/*
 * Holds only the FrameLayout flContentLayout of the retrieve-password screen. No variable is
 * declared, and the base puts nothing into it.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_retrieve_pwd: the container the steps are shown in.
 */
public abstract class FragmentRetrievePwdBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContentLayout;

    /**
     * The container is stored as given; no null check is made.
     */
    public FragmentRetrievePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContentLayout = flContentLayout;
    }
}
