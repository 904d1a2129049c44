/*
 * Keeps the picture dialog's two ImageViews, so a caller can set the image and hook the close
 * action without looking either one up.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of dialog_image: the picture and its close button.
 */
public abstract class DialogImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivPicture;

    /**
     * Protected, so only a subclass can create it, passing both views already found in the layout.
     */
    protected DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose,
            ImageView ivPicture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivPicture = ivPicture;
    }
}
