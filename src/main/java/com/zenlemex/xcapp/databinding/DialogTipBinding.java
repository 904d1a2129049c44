/*
 * Abstract data binding for a tip dialog that holds its root card, cancel, confirm and content
 * views as final fields, set once by the constructor.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTipBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView contentView;


    /**
     * _constraintLayout is accepted but not kept; the other four views become fields.
     */
    public DialogTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout _constraintLayout, CardView _cardView, TextView _tvCancel, TextView _tvConfirm, TextView _tvDialogContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = _cardView;
        this.cancelView = _tvCancel;
        this.confirmView = _tvConfirm;
        this.contentView = _tvDialogContent;
    }

}
