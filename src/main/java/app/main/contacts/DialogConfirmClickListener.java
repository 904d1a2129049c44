/*
 * Runs the confirm action and then cancels the dialog when the confirm button is clicked.
 */
package app.main.contacts;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final Function0<?> callback;
    public final ConfirmDialog dialog;

    @Override public final void onClick(View view) {
        Function0<?> callback = this.callback;
        ConfirmDialog mDialog = this.dialog;
        Intrinsics.checkNotNullParameter(callback, "$onClick");
        // The action runs before cancel, so if it throws, the dialog stays open; a null action
        // throws before either step.
        callback.invoke();
        mDialog.cancel();
    }

    public DialogConfirmClickListener(Function0<?> clickAction, ConfirmDialog dialog) {
        this.callback = clickAction;
        this.dialog = dialog;
    }
}
