/*
 * Holds only the FrameLayout flContentLayout of the phone login screen. The layout declares no
 * variables, and the base sets nothing in the container.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_phone_login: the container the steps are shown in.
 */
public abstract class FragmentPhoneLoginBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContentLayout;

    /**
     * Stores the single container passed in, without checks.
     */
    public FragmentPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContentLayout = flContentLayout;
    }
}
