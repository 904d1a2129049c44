/*
 * Declares a ViewBinding with no view fields whose getRoot simply returns null.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EnterPhoneNumberStep1Binding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
