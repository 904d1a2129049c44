/*
 * Runs a stored action when a view is clicked and then cancels the owning TipDialog, so the action
 * runs while the dialog is still open.
 */
package app.inspection.observer;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDialogClickListener implements View.OnClickListener {
    public final Function0<?> action;
    public final TipDialog owner;

    public ActionDialogClickListener(Function0<?> clickAction, TipDialog mineDialog) {
        this.action = clickAction;
        this.owner = mineDialog;
    }

    @Override
    public final void onClick(View view) {
        Function0<?> clickAction = this.action;
        TipDialog mineDialog = this.owner;
        // A null action throws here before anything runs, so the dialog stays open on that
        // failure.
        Intrinsics.checkNotNullParameter(clickAction, "$onClick");
        clickAction.invoke();
        mineDialog.cancel();
    }
}
