/*
 * Abstract data binding for a video dialog that keeps only the TextureView as a field; the
 * ImageView passed to the constructor is not stored.
 */
package com.zenlemex.xcapp.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogVideoplayBinding extends ViewDataBinding {
    @NonNull
    public final TextureView textureView;

    public DialogVideoplayBinding(Object component, View root, int localFieldCount, ImageView imageView, TextureView textureView) {
        super(component, root, localFieldCount);
        this.textureView = textureView;
    }
}
