/*
 * Declares the base binding for a ConstraintLayout with two EditTexts and four TextViews. It
 * exposes the two edit texts and the root layout as final fields and an EntourageVM as a bindable
 * view model field. A subclass must pass the views in this constructor's parameter order.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.module.inforeport.entourage.EntourageVM;

public abstract class FragmentEntourageBinding extends ViewDataBinding {
    @Bindable
    public EntourageVM mViewModel;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final ConstraintLayout rootLayout;

    public FragmentEntourageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText firstEditText, EditText secondEditText, ConstraintLayout rootLayout,
            TextView tvAddEntourage, TextView tvAddPerson, TextView tvConfirm, TextView tvReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.rootLayout = rootLayout;
    }
}
