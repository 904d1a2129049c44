package app.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {

    public final Function1 onConfirm;

    public final UpgradeDialog dialog;

    public ConfirmClickListener(Function1 $onClick, UpgradeDialog upgradeDialog) {
        this.onConfirm = $onClick;
        this.dialog = upgradeDialog;
    }

    @Override
    public final void onClick(View v) {
        Function1 $onClick = this.onConfirm;
        UpgradeDialog this$0 = this.dialog;
        Intrinsics.checkNotNullParameter($onClick, "$onClick");
        // The callback gets the upgrade button's current label, read before cancel closes the
        // dialog.
        $onClick.invoke(this$0.upgradeButton.getText().toString()   );
        this$0.cancel();
    }

}
