/*
 * Stores the list from each non-null WaterQualityReal update in the fragment's waterQualityList
 * and then refreshes the fragment's view.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.WaterQualityReal;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

public final class WaterQualityObserver implements Observer<WaterQualityReal> {
    public final InspectionFragment fragment;

    public WaterQualityObserver(InspectionFragment inspectionFragment) {
        this.fragment = inspectionFragment;
    }

    @Override
    public final void onChanged(WaterQualityReal waterQualityReal) {
        InspectionFragment inspectionFragment = this.fragment;
        if (waterQualityReal != null) {
            // A null inner list keeps the old waterQualityList, yet the view is still refreshed; a
            // null update skips both steps.
            if (waterQualityReal.getList() != null) {
                inspectionFragment.waterQualityList = waterQualityReal.getList();
            }
            inspectionFragment.refreshView();
        }
    }
}
