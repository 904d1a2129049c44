/*
 * Handles a river record response. When data is present, it goes into the app view model's
 * patrolRiverRecord LiveData. With no data, status 1 starts a new record if a start was requested.
 * Any other status shows the server message, but only while the fragment has a root view.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.RiverRecordResponse;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

import app.common.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class RiverRecordObserver implements Observer {
    public final InspectionFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        InspectionFragment fragment = this.fragment;
        // A null response throws at getData, so a non-null value must be delivered.
        RiverRecordResponse response = (RiverRecordResponse) o;
        fragment.requestFailed = false;
        if (response.getData() != null) {
            // setValue requires the main thread, unlike postValue.
            fragment.getAppViewModel().patrolRiverRecord.setValue(response.getData());
        } else if (Intrinsics.areEqual(response.getStatus(), "1")) {
            if (fragment.startRequested) {
                fragment.startRecord(null);
            }
        } else if (fragment.rootView != null) {
            AppContext.showToast(response.getMsg());
        }
        // startRequested clears on every path, so one start request can lead to at most one
        // startRecord call here.
        fragment.startRequested = false;
    }

    public RiverRecordObserver(final InspectionFragment fragment) {
        this.fragment = fragment;
    }
}
