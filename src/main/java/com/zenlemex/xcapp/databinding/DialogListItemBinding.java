package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a dialog list item; it exposes only getRoot.
 */
public final class DialogListItemBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }

}
