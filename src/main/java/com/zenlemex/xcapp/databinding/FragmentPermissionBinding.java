/*
 * Declares the abstract binding base for a permission settings layout, holding five TextViews as
 * final fields and a bindable click handler of type PermissionSettingFragment.ProxyClick.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.module.setting.PermissionSettingFragment;

public abstract class FragmentPermissionBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @Bindable
    public PermissionSettingFragment.ProxyClick mClick;

    /**
     * Passes the component, root and local field count to ViewDataBinding; of the views it
     * receives, it stores only the five named TextViews, and the ConstraintLayouts and numbered
     * TextViews are not kept.
     */
    public FragmentPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout,
        ConstraintLayout constraintLayout10, ConstraintLayout readPhoneState, ConstraintLayout constraintLayout5,
        ConstraintLayout writeExternalStorage, ConstraintLayout requestIgnoreBatteryOptimizations,
        TextView textView1, TextView textView2, TextView textView3, TextView actionView,
        TextView textView4, TextView textView5, TextView textView6, TextView descriptionView,
        TextView textView7, TextView textView8, TextView textView9, TextView footerView,
        TextView textView10, TextView textView11, TextView textView12, TextView subtitleView,
        TextView textView13, TextView textView14, TextView textView15, TextView textView16,
        TextView textView17, TextView textView18, TextView titleView, TextView textView19,
        TextView textView20) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
