/*
 * Holds the QR login screen's ImageView and three TextViews as final fields. There is no variable,
 * and the base sets no view state.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of fragment_qrlogin. */
public abstract class FragmentQrloginBinding extends ViewDataBinding {
    public final ImageView ivQrLogin;
    public final TextView tvCancelQrLogin;
    public final TextView tvQrLogin;
    public final TextView tvQrLoginTip;

    /**
     * Arguments are positional, and the three TextViews share a type, so their order
     * (tvCancelQrLogin, tvQrLogin, tvQrLoginTip) must match the fields.
     */
    protected FragmentQrloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivQrLogin, TextView tvCancelQrLogin, TextView tvQrLogin, TextView tvQrLoginTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrLogin = ivQrLogin;
        this.tvCancelQrLogin = tvCancelQrLogin;
        this.tvQrLogin = tvQrLogin;
        this.tvQrLoginTip = tvQrLoginTip;
    }
}
