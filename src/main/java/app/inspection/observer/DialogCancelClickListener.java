package app.inspection.observer;

import android.view.View;

import app.main.contacts.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogCancelClickListener(ConfirmDialog choiceDialog) {
        this.dialog = choiceDialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        // Any click cancels the dialog; the clicked view is not inspected.
        this.dialog.cancel();
    }
}
