/*
 * Holds a single TextView, tvContent, for a layout with no variables; the base writes no text into
 * it.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of fragment_simple_text. */
public abstract class FragmentSimpleTextBinding extends ViewDataBinding {
    public final TextView tvContent;

    protected FragmentSimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = tvContent;
    }
}
