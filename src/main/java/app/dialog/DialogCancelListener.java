/*
 * Cancels the dialog it was built with on each click, whichever view was clicked.
 */
package app.dialog;

import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final UpgradeDialog dialog;

    public DialogCancelListener(UpgradeDialog upgradeDialog) {
        this.dialog = upgradeDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }

}
