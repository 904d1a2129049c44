/*
 * Handles a failed request on the inspection screen. It shows a fixed toast at most once, using
 * the fragment's errorToastShown flag. It then sets the view model's load state to 2 and resets
 * the fragment's request flags.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;
import com.zenlemex.xcapp.module.main.inspection.InspectionVM;

import app.common.AppContext;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorObserver implements Observer {
    public final InspectionFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        InspectionFragment fragment = this.fragment;
        // Show the error toast only once
        if (!fragment.errorToastShown) {
            fragment.errorToastShown = true;
            AppContext.showToast("\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        }
        InspectionVM inspectionVm = fragment.inspectionVm;
        // inspectionVm is a late-initialised property, so reading it before it is assigned throws
        // instead of going on with null.
        if (inspectionVm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inspectionVm");
            throw null;
        }
        inspectionVm.loadState = 2;
        // requestFailed is set while startRequested and statusPending are cleared, so no start or
        // status request is left counted as outstanding.
        fragment.requestFailed = true;
        fragment.startRequested = false;
        fragment.statusPending = false;
    }

    public ApiErrorObserver(final InspectionFragment fragment) {
        this.fragment = fragment;
    }
}
