package com.zenlemex.xcapp.databinding;

import android.view.View;

/**
 * Abstract base for the info report layout; of the constructor arguments, only the binding
 * component, root and local field count reach ViewDataBinding.
 */
public abstract class FragmentInfoReportBinding extends androidx.databinding.ViewDataBinding {
    /**
     * _localFieldCount is the number of observed field slots; the Impl passes 0.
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
        super(_bindingComponent, _root, _localFieldCount);
    }
}
