/*
 * Exposes the inspection settings screen's one ConstraintLayout, clOffLineMap, as a final field
 * that only the constructor sets, with no @NonNull mark.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding base of fragment_inspection_setting. */
public abstract class FragmentInspectionSettingBinding extends ViewDataBinding {
    public final ConstraintLayout clOffLineMap;

    protected FragmentInspectionSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clOffLineMap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clOffLineMap = clOffLineMap;
    }
}
