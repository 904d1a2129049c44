/*
 * Routes a location permission check either into a latest-data request through the view model or
 * into the permission dialog. The fragment's isPatrolling flag and its dialog-shown state decide
 * the extra steps. During a patrol, a grant also asks for background location if it is missing.
 * The dialog is not opened again while isPermissionDialogShown reports true.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.request.GetLatestDataRequestBody;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;
import com.zenlemex.xcapp.module.main.inspection.InspectionVM;

import app.permission.LoginCheckResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a location permission check. Granted fetches the latest data; Denied or
 * DeniedForever offers the permission dialog.
 */
public final class PermissionResultObserver implements Observer {
    public final InspectionFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        InspectionFragment fragment = this.fragment;
        LoginCheckResult result = (LoginCheckResult) o;
        if (result instanceof LoginCheckResult.Granted) {
            // The request body is sent with default contents; nothing in it is set here.
            GetLatestDataRequestBody body = new GetLatestDataRequestBody();
            InspectionVM inspectionVm = fragment.inspectionVm;
            if (inspectionVm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inspectionVm");
                throw null;
            }
            inspectionVm.getLatestData(body);
            // Background location is requested only after the data request and only while a patrol
            // runs. A grant outside a patrol ends with the fetch.
            if (fragment.isPatrolling && !fragment.hasBackgroundLocationPermission()) {
                fragment.requestBackgroundLocation();
            }
        } else if (result instanceof LoginCheckResult.Denied) {
            if (!fragment.isPermissionDialogShown()) {
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // The result is handed to the dialog so its button can tell Denied from
                // DeniedForever.
                fragment.showPermissionDialog(
                        "\u5f53\u524d\u5e94\u7528\u7f3a\u5c11\u3010\u5b9a\u4f4d\u3011\u6743\u9650\uff0c\u662f\u5426\u53bb\u5f00\u542f\uff1f",
                        result);
            }
        } else if (result instanceof LoginCheckResult.DeniedForever && !fragment.isPermissionDialogShown()) {
            Intrinsics.checkNotNullExpressionValue(result, "it");
            fragment.showPermissionDialog(
                    "\u5f53\u524d\u5e94\u7528\u7f3a\u5c11\u3010\u5b9a\u4f4d\u3011\u6743\u9650\uff0c\u662f\u5426\u53bb\u5f00\u542f\uff1f",
                    result);
        }
    }

    public PermissionResultObserver(final InspectionFragment fragment) {
        this.fragment = fragment;
    }
}
