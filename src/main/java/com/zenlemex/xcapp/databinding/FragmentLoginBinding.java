/*
 * Keeps the login views as final, non-null fields and leaves all binding to
 * FragmentLoginBindingImpl, which reads vm and fills these views.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.module.login.LoginVM;

/**
 * Base binding of fragment_login: the form's views and its view model (variable vm).
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final ImageView ivPasswordVisibility;
    @NonNull
    public final ImageView ivLoginIcon;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final CheckBox cbRemPwd;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvLoginPhone;
    @NonNull
    public final ProgressBar pbLogin;

    /**
     * Written by setVariable and read once per rebind. It may be null, and then the username and
     * password texts are cleared and false is passed on as the visibility flag.
     */
    @Bindable
    @Nullable
    public LoginVM vm;

    /**
     * Views are matched to fields by position only. _localFieldCount is the number of observable
     * slots the subclass watches: FragmentLoginBindingImpl passes 3.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etUsername, EditText etPassword, ImageView ivPasswordVisibility,
            ImageView ivLoginIcon, ImageView ivClear, CheckBox cbRemPwd, TextView tvForgetPwd,
            TextView tvLogin, TextView tvLoginPhone, ProgressBar pbLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUsername = etUsername;
        this.etPassword = etPassword;
        this.ivPasswordVisibility = ivPasswordVisibility;
        this.ivLoginIcon = ivLoginIcon;
        this.ivClear = ivClear;
        this.cbRemPwd = cbRemPwd;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
        this.tvLoginPhone = tvLoginPhone;
        this.pbLogin = pbLogin;
    }
}
