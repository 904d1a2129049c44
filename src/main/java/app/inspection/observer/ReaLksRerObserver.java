/*
 * Handles a list of ReaLksRerBean by setting the view model's loadState to 2, copying subCode and
 * subType from the first item, and clearing the fragment's isLoading flag. Unlike the other
 * inspection observers, it never calls refreshView.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.ReaLksRerBean;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReaLksRerObserver implements Observer<List<ReaLksRerBean>> {
    public final InspectionFragment fragment;

    public ReaLksRerObserver(InspectionFragment inspectionFragment) {
        this.fragment = inspectionFragment;
    }

    @Override
    public final void onChanged(List<ReaLksRerBean> list) {
        InspectionFragment inspectionFragment = this.fragment;
        // inspectionVm must be assigned before any update arrives; if it is null, an
        // uninitialized-property exception is thrown and nothing changes.
        if (inspectionFragment.inspectionVm != null) {
            inspectionFragment.inspectionVm.loadState = 2;
            // A null or empty list keeps the previous subCode and subType; only element 0 is read,
            // and later items are ignored.
            if (list != null && !list.isEmpty()) {
                inspectionFragment.subCode = list.get(0).getSubCode();
                inspectionFragment.subType = list.get(0).getSubType();
            }
            inspectionFragment.isLoading = false;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("inspectionVm");
        throw null;
    }
}
