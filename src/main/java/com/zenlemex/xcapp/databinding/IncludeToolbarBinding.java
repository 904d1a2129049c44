/*
 * Wraps an included toolbar layout whose root is a CenterTitleToolbar and exposes it as the
 * binding's root. bind rejects null with NullPointerException and throws ClassCastException when
 * the view is not that toolbar type.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenlemex.base_library.toolbar.CenterTitleToolbar;

public final class IncludeToolbarBinding implements ViewBinding {

    // the toolbar is the root view itself
    @NonNull
    public final CenterTitleToolbar rootView;

    public IncludeToolbarBinding(@NonNull CenterTitleToolbar rootView, @NonNull CenterTitleToolbar toolbar) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CenterTitleToolbar toolbar = (CenterTitleToolbar) rootView;

        // The same toolbar serves as both constructor arguments.
        return new IncludeToolbarBinding(toolbar, toolbar);
    }
}
