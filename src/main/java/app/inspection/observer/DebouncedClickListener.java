/*
 * Cancels the owning TipDialog on every click and runs the stored action at most once per second,
 * using the dialog's lastClickTime field as the timestamp shared across clicks.
 */
package app.inspection.observer;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final TipDialog owner;
    public final Function0<?> onClick;

    public DebouncedClickListener(TipDialog mineDialog, Function0<?> clickAction) {
        this.owner = mineDialog;
        this.onClick = clickAction;
    }

    @Override
    public final void onClick(View view) {
        TipDialog mineDialog = this.owner;
        Function0<?> clickAction = this.onClick;
        Intrinsics.checkNotNullParameter(clickAction, "$onClick");
        // The dialog is cancelled even when the click is dropped as a repeat; with lastClickTime
        // 5000 and a click at 5600, the dialog closes but the action does not run.
        mineDialog.cancel();
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated clicks within one second
        if (currentTimeMillis >= mineDialog.lastClickTime + 1000) {
            mineDialog.lastClickTime = currentTimeMillis;
            clickAction.invoke();
        }
    }
}
