/*
 * Dialog button handler that only cancels its own dialog; it keeps no state, so one shared
 * INSTANCE serves every dialog that uses it.
 */
package app.inspection.observer;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
    }

    static {
        INSTANCE = new CancelClickListener();
    }
}
