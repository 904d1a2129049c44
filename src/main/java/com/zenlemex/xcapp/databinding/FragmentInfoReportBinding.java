/*
 * Declares the info report screen's views as final public fields, each set once by the
 * constructor, so code holding the binding reaches every view directly.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract base for the info report layout; the binding component, root and local field count
 * reach ViewDataBinding, and the fifteen views are kept as fields.
 */
public abstract class FragmentInfoReportBinding extends androidx.databinding.ViewDataBinding {
    /**
     * These references are non-null only if the implementation finds every id in the layout,
     * because mapBindings leaves a slot null when a view is absent.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayout;
    @NonNull
    public final android.widget.EditText etRemarks;
    @NonNull
    public final android.widget.EditText etXcAddress;
    @NonNull
    public final com.zenlemex.xcapp.common.customview.CameraFrameLayout flCamera1;
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flowMedia;
    @NonNull
    public final android.widget.ImageView ivAddPerson;
    @NonNull
    public final android.widget.RadioButton rbJbxc;
    @NonNull
    public final android.widget.RadioButton rbQxxc;
    @NonNull
    public final android.widget.RadioGroup rgXcType;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPersons;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvRemarks;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvXcAddress;
    @NonNull
    public final android.widget.TextView tvXcType;
    /**
     * The implementing class fills these parameters positionally from its bindings array. Several
     * share a type (five TextViews, two EditTexts, two RadioButtons), so reordering them would
     * still compile but attach the wrong views.
     */
    public FragmentInfoReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clEvidenceLayout
        , android.widget.EditText etRemarks
        , android.widget.EditText etXcAddress
        , com.zenlemex.xcapp.common.customview.CameraFrameLayout flCamera1
        , androidx.constraintlayout.helper.widget.Flow flowMedia
        , android.widget.ImageView ivAddPerson
        , android.widget.RadioButton rbJbxc
        , android.widget.RadioButton rbQxxc
        , android.widget.RadioGroup rgXcType
        , androidx.recyclerview.widget.RecyclerView rvPersons
        , android.widget.TextView tvCancel
        , android.widget.TextView tvRemarks
        , android.widget.TextView tvSave
        , android.widget.TextView tvXcAddress
        , android.widget.TextView tvXcType
    ) {
        // The binding component, root and local field count go to ViewDataBinding. The
        // implementation passes 0 because it registers no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clEvidenceLayout = clEvidenceLayout;
        this.etRemarks = etRemarks;
        this.etXcAddress = etXcAddress;
        this.flCamera1 = flCamera1;
        this.flowMedia = flowMedia;
        this.ivAddPerson = ivAddPerson;
        this.rbJbxc = rbJbxc;
        this.rbQxxc = rbQxxc;
        this.rgXcType = rgXcType;
        this.rvPersons = rvPersons;
        this.tvCancel = tvCancel;
        this.tvRemarks = tvRemarks;
        this.tvSave = tvSave;
        this.tvXcAddress = tvXcAddress;
        this.tvXcType = tvXcType;
    }
}
