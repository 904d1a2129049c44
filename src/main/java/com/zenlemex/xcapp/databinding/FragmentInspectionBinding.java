/*
 * Keeps the patrol screen's views as final fields. These are the CustomMapView, the time and info
 * texts, tvStvff, the problem count and report texts, the start, pause and finish texts with the
 * finish area, and a ConstraintLayout Group. A Group applies its visibility to every view it
 * references, so toggling group shows or hides that set at once. The values come only from the
 * constructor, which FragmentInspectionBindingImpl feeds from its mapped slots.
 */
package com.zenlemex.xcapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.zenlemex.xcapp.map.view.CustomMapView;

/** Binding of fragment_inspection: the map and the patrol controls. */
public abstract class FragmentInspectionBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout clFinishXcLayout;
    @NonNull public final Group group;
    @NonNull public final CustomMapView mvXcMap;
    @NonNull public final TextView tvFinishXc;
    @NonNull public final TextView tvPauseXc;
    @NonNull public final TextView tvProblemCount;
    @NonNull public final TextView tvProblemReport;
    @NonNull public final TextView tvStartXc;
    @NonNull public final TextView tvStvff;
    @NonNull public final TextView tvXcInfo;
    @NonNull public final TextView tvXcTime;

    /**
     * Parameters run in alphabetical order of field name, not in layout order.
     */
    protected FragmentInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clFinishXcLayout, Group group, CustomMapView mvXcMap, TextView tvFinishXc,
            TextView tvPauseXc, TextView tvProblemCount, TextView tvProblemReport, TextView tvStartXc,
            TextView tvStvff, TextView tvXcInfo, TextView tvXcTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFinishXcLayout = clFinishXcLayout;
        this.group = group;
        this.mvXcMap = mvXcMap;
        this.tvFinishXc = tvFinishXc;
        this.tvPauseXc = tvPauseXc;
        this.tvProblemCount = tvProblemCount;
        this.tvProblemReport = tvProblemReport;
        this.tvStartXc = tvStartXc;
        this.tvStvff = tvStvff;
        this.tvXcInfo = tvXcInfo;
        this.tvXcTime = tvXcTime;
    }
}
