/*
 * Exposes the upgrade dialog's card, close icon, upgrade text and content text as final fields.
 * Unlike most bindings here, the fields carry no @NonNull mark.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding base of dialog_upgrade. */
public abstract class DialogUpgradeBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView ivClose;
    public final TextView tvUpgrade;
    public final TextView tvUpgradeContent;

    /**
     * Protected, so a subclass that has already found the views in dialog_upgrade passes them in,
     * and the base class gets the root first.
     */
    protected DialogUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, FrameLayout flTitle, ImageView ivClose, CardView cardView,
            TextView tvUpgrade, TextView tvUpgradeContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivClose = ivClose;
        this.tvUpgrade = tvUpgrade;
        this.tvUpgradeContent = tvUpgradeContent;
    }
}
