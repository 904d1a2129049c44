/*
 * Observes a HzzQSlMatterList, stores its records in the fragment's extraMatterRecords and then
 * asks the fragment to redraw through refreshView.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.HzzQSlMatterList;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

public final class ExtraMatterListObserver implements Observer<HzzQSlMatterList> {
    public final InspectionFragment fragment;

    public ExtraMatterListObserver(InspectionFragment inspectionFragment) {
        this.fragment = inspectionFragment;
    }

    @Override
    public final void onChanged(HzzQSlMatterList hzzQSlMatterList) {
        InspectionFragment inspectionFragment = this.fragment;
        // A null update is ignored entirely; an update whose records are null still triggers
        // refreshView but keeps the previous extraMatterRecords.
        if (hzzQSlMatterList != null) {
            if (hzzQSlMatterList.getRecords() != null) {
                inspectionFragment.extraMatterRecords = hzzQSlMatterList.getRecords();
            }
            inspectionFragment.refreshView();
        }
    }
}
