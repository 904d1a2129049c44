package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of fragment_about. */
public abstract class FragmentAboutBinding extends ViewDataBinding {
    public final ImageView ivAboutLogo;
    public final TextView tvCopyRight;
    public final TextView tvPrivacy;
    public final TextView tvUserProtocol;

    protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAboutLogo, TextView tvCopyRight, TextView tvPrivacy, TextView tvUserProtocol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAboutLogo = ivAboutLogo;
        this.tvCopyRight = tvCopyRight;
        this.tvPrivacy = tvPrivacy;
        this.tvUserProtocol = tvUserProtocol;
    }
}
