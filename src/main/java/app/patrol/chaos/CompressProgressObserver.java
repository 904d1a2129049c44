/*
 * Shows compression progress in a non-cancelable dialog held by FourDisordersFragment. The dialog
 * is created on the first value and reused after that. Each Integer replaces the message, so 42
 * gives "正在压缩 42%".
 */
package app.patrol.chaos;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment;

public final class CompressProgressObserver implements Observer {
    public final FourDisordersFragment fragment;

    public CompressProgressObserver(FourDisordersFragment fourDisordersFragment) {
        this.fragment = fourDisordersFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FourDisordersFragment fragment = this.fragment;
        Integer progress = (Integer) obj;
        if (fragment.dialog == null) {
            // The dialog is stored on the fragment so that CompressResultObserver can dismiss this
            // same dialog.
            fragment.dialog = new AlertDialog.Builder(fragment.getMContext()).setCancelable(false).create();
        }
        AlertDialog dialog = fragment.dialog;
        if (dialog != null) {
            // "%%" writes a literal percent sign after the number.
            String message = String.format("正在压缩 %d%%", progress);
            dialog.setMessage(message);
            dialog.show();
        }
    }
}
