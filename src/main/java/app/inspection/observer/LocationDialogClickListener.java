/*
 * Dialog button handler that turns off the stored permission prompt setting through AddressConfig
 * and then cancels the dialog. It keeps no state, so a single INSTANCE is shared.
 */
package app.inspection.observer;

import android.content.DialogInterface;

import app.network.AddressConfig;

public final class LocationDialogClickListener implements DialogInterface.OnClickListener {

    public static final LocationDialogClickListener INSTANCE;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        AddressConfig.setPermissionPrompt(false);
        dialogInterface.cancel();
    }

    static {
        INSTANCE = new LocationDialogClickListener();
    }
}
