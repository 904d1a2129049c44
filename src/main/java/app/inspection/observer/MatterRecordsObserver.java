/*
 * Copies the records of each non-null HzzQSlMatterList into the fragment's matterRecords and then
 * redraws the fragment.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.HzzQSlMatterList;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

public final class MatterRecordsObserver implements Observer<HzzQSlMatterList> {
    public final InspectionFragment fragment;

    public MatterRecordsObserver(InspectionFragment inspectionFragment) {
        this.fragment = inspectionFragment;
    }

    @Override
    public final void onChanged(HzzQSlMatterList hzzQSlMatterList) {
        InspectionFragment inspectionFragment = this.fragment;
        // A null update does nothing; null records leave matterRecords unchanged, but refreshView
        // still runs and shows the old records.
        if (hzzQSlMatterList != null) {
            if (hzzQSlMatterList.getRecords() != null) {
                inspectionFragment.matterRecords = hzzQSlMatterList.getRecords();
            }
            inspectionFragment.refreshView();
        }
    }
}
