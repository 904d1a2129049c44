package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements View.OnClickListener {

    public final UpgradeDialog dialog;

    public DialogCancelListener(UpgradeDialog upgradeDialog) {
        this.dialog = upgradeDialog;
    }

    @Override
    public final void onClick(View v) {
        UpgradeDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any click on the attached view closes the dialog and does nothing else.
        this$0.cancel();
    }

}
