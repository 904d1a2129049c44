/*
 * Declares a ViewBinding whose getRoot returns null and which holds no views.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EnterVerifyCodeStep2Binding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
