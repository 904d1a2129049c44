/*
 * Keeps the start dialog's views: a ConstraintLayout and a card around a content text and three
 * action texts. The class holds no listeners or text of its own, so whatever fills the content or
 * reacts to the three actions does so through these fields.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of dialog_start_xc: the start question with confirm, change-river and cancel. */
public abstract class DialogStartXcBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout constraintLayout;
    @NonNull public final CardView cardView;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvChangeRiver;
    @NonNull public final TextView tvConfirm;
    @NonNull public final TextView tvDialogContent;

    /**
     * The three action TextViews arrive in the order cancel, change river, confirm; a call that
     * swaps them still compiles but mixes up the fields.
     */
    protected DialogStartXcBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, CardView cardView, TextView tvCancel, TextView tvChangeRiver,
            TextView tvConfirm, TextView tvDialogContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.tvCancel = tvCancel;
        this.tvChangeRiver = tvChangeRiver;
        this.tvConfirm = tvConfirm;
        this.tvDialogContent = tvDialogContent;
    }
}
