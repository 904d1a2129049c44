/*
 * On click, hands the current text of the dialog's upgrade button to the confirm callback, then
 * cancels the dialog.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {

    public final Function1 onConfirm;

    public final UpgradeDialog dialog;

    public ConfirmClickListener(Function1 onClick, UpgradeDialog upgradeDialog) {
        this.onConfirm = onClick;
        this.dialog = upgradeDialog;
    }

    @Override
    public final void onClick(View v) {
        // Throws if no callback was given, before the dialog is cancelled.
        Intrinsics.checkNotNullParameter(onConfirm, "$onClick");
        onConfirm.invoke(dialog.upgradeButton.getText().toString());
        dialog.cancel();
    }

}
