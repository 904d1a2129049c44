/*
 * Forwards each permission check result to the fragment's handlePermissionResult, but only while
 * isPatrolling is true.
 */
package app.inspection.observer;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

import app.permission.LoginCheckResult;

public final class PermissionStateObserver implements Observer {
    public final InspectionFragment fragment;

    @Override
    public final void onChanged(final Object o) {
        InspectionFragment fragment = this.fragment;
        LoginCheckResult result = (LoginCheckResult) o;
        // The three branches are identical. Outside a patrol no result has any effect here, and
        // any other value or null is ignored.
        if (result instanceof LoginCheckResult.Granted) {
            if (fragment.isPatrolling) {
                fragment.handlePermissionResult();
            }
        } else if (result instanceof LoginCheckResult.Denied) {
            if (fragment.isPatrolling) {
                fragment.handlePermissionResult();
            }
        } else if (result instanceof LoginCheckResult.DeniedForever && fragment.isPatrolling) {
            fragment.handlePermissionResult();
        }
    }

    public PermissionStateObserver(final InspectionFragment fragment) {
        this.fragment = fragment;
    }
}
