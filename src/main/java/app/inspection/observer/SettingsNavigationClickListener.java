/*
 * Dialog button handler that turns off the permission prompt setting, closes the dialog, and
 * navigates from the main screen to the permission settings screen with isShouldSuspend set to
 * true in the arguments.
 */
package app.inspection.observer;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.main.inspection.InspectionFragment;

import app.click.NavHelper;

import app.network.AddressConfig;

public final class SettingsNavigationClickListener implements DialogInterface.OnClickListener {

    public final InspectionFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        InspectionFragment fragment = this.fragment;
        AddressConfig.setPermissionPrompt(false);
        dialogInterface.cancel();
        NavController nav = fragment.nav();
        // With no NavController, the setting change and the cancel still take effect, but no
        // navigation happens.
        if (nav != null) {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("isShouldSuspend", true);
            NavHelper.navigateAction(nav, R.id.action_mainFragment_to_permSettingFragment, bundle);
        }
    }

    public SettingsNavigationClickListener(InspectionFragment fragment) {
        this.fragment = fragment;
    }
}
