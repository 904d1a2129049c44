/*
 * View binding with no views; getRoot returns null, so there is no root view.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BaseMapviewBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }

}
