/*
 * Abstract base for the water-quality binding; it adds no views or variables and passes the local
 * field count straight to ViewDataBinding.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentWaterQualityBinding extends ViewDataBinding {

    public FragmentWaterQualityBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
