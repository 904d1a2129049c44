/*
 * View binding with no fields; its getRoot returns null, so there is no root view.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BottomInspectResultDialogBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }
}
