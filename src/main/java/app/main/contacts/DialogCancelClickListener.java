/*
 * Closes the confirm dialog by cancelling it when the cancel button is clicked, without running
 * any action.
 */
package app.main.contacts;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    @Override public final void onClick(View view) {
        ConfirmDialog mDialog = this.dialog;
        mDialog.cancel();
    }

    public DialogCancelClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }
}
