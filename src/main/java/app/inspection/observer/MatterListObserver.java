/*
 * Stores the first list of matter records on the inspection fragment and asks the fragment to
 * redraw its matter list.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.HzzQSlMatterList;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

import java.util.List;

public final class MatterListObserver implements Observer {
    public final InspectionFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        InspectionFragment fragment = this.fragment;
        HzzQSlMatterList list = (HzzQSlMatterList) o;
        // A null update is ignored entirely. A list whose records are null keeps the previous
        // matterRecords but still triggers refreshMatterList.
        if (list != null) {
            List records = list.getRecords();
            if (records != null) {
                fragment.matterRecords = records;
            }
            fragment.refreshMatterList();
        }
    }

    public MatterListObserver(final InspectionFragment fragment) {
        this.fragment = fragment;
    }
}
