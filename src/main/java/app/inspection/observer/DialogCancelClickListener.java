/*
 * Cancels the given ConfirmDialog on any click and does nothing else; the clicked view is ignored.
 */
package app.inspection.observer;

import android.view.View;

import app.main.contacts.ConfirmDialog;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogCancelClickListener(ConfirmDialog choiceDialog) {
        this.dialog = choiceDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
