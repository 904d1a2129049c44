/*
 * Routes each non-null list update into one of two fragment lists, chosen by the fragment's
 * current listType, and then refreshes the view.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

import java.util.List;

public final class InspectionListObserver implements Observer<List> {
    public final InspectionFragment fragment;

    public InspectionListObserver(InspectionFragment inspectionFragment) {
        this.fragment = inspectionFragment;
    }

    @Override
    public final void onChanged(List list) {
        InspectionFragment inspectionFragment = this.fragment;
        if (list != null) {
            int i2 = inspectionFragment.listType;
            // A listType of 1 fills primaryList and any other value, such as 0 or 2, fills
            // secondaryList, so listType must be set correctly before the data arrives.
            if (i2 == 1) {
                inspectionFragment.primaryList = list;
            } else {
                inspectionFragment.secondaryList = list;
            }
            inspectionFragment.refreshView();
        }
    }
}
