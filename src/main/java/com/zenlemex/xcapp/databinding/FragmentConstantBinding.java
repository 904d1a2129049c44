/*
 * Declares the base binding for a layout of six TextInputEditText fields, a Switch, two TextViews
 * and a divider View. The constructor hands the binding component, root and field count to
 * ViewDataBinding and keeps the divider in a field. A subclass must pass the views in exactly this
 * parameter order.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentConstantBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    public FragmentConstantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TextInputEditText etBaseAddress, TextInputEditText etFileAddress,
            TextInputEditText etHomeAddress, TextInputEditText etLoginAddress,
            TextInputEditText etPlatformAddress, TextInputEditText etWebAddress, Switch switchWeb,
            TextView tvConstantConfirm, TextView tvConstantRecover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }
}
