/*
 * A binding for fragment_tutorial with no view fields or variables; the constructor only forwards
 * the root and the local field count.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of fragment_tutorial. */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
    protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
