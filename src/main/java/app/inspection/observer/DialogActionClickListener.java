/*
 * Click handler for a ConfirmDialog button that invokes the stored action and only then cancels
 * the dialog, so the action runs before dismissal and an action that throws leaves the dialog
 * open.
 */
package app.inspection.observer;

import android.view.View;

import app.main.contacts.ConfirmDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionClickListener implements View.OnClickListener {
    public final Function0<?> action;
    public final ConfirmDialog dialog;

    public DialogActionClickListener(Function0<?> clickAction, ConfirmDialog choiceDialog) {
        this.action = clickAction;
        this.dialog = choiceDialog;
    }

    @Override
    public final void onClick(View view) {
        Function0<?> clickAction = this.action;
        ConfirmDialog choiceDialog = this.dialog;
        // A null action throws here, before either step runs.
        Intrinsics.checkNotNullParameter(clickAction, "$onClick");
        clickAction.invoke();
        choiceDialog.cancel();
    }
}
