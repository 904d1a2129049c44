/*
 * Stateless dialog button handler that only cancels the dialog it is attached to, so its single
 * INSTANCE can be shared by any dialog.
 */
package app.mine.repo;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
