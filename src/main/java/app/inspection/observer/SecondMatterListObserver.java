/*
 * Stores the second list of matter records on the inspection fragment and asks the fragment to
 * redraw its matter list.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.HzzQSlMatterList;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

import java.util.List;

public final class SecondMatterListObserver implements Observer {
    public final InspectionFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        InspectionFragment fragment = this.fragment;
        HzzQSlMatterList list = (HzzQSlMatterList) o;
        // A null update is ignored entirely. A list whose records are null keeps the previous
        // secondMatterRecords but still triggers refreshMatterList.
        if (list != null) {
            List records = list.getRecords();
            if (records != null) {
                fragment.secondMatterRecords = records;
            }
            fragment.refreshMatterList();
        }
    }

    public SecondMatterListObserver(final InspectionFragment fragment) {
        this.fragment = fragment;
    }
}
