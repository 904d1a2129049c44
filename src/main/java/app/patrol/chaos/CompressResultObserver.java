/*
 * Ends a compression run. It dismisses the progress dialog shared with CompressProgressObserver,
 * then passes the absolute path of the single produced file to the fragment's addImageView2, with
 * the kind picked from the fragment's flag.
 */
package app.patrol.chaos;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment;

import java.io.File;
import java.util.List;

public final class CompressResultObserver implements Observer {
    public final FourDisordersFragment fragment;

    public CompressResultObserver(FourDisordersFragment fourDisordersFragment) {
        this.fragment = fourDisordersFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FourDisordersFragment fragment = this.fragment;
        // The emitted value must be a List whose single element is a File; another element type
        // fails at the cast below.
        List list = (List) obj;
        // The dialog is still null if no progress value arrived before the result.
        AppCompatDialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only a single-file result is added. Empty or multi-file lists are dropped silently.
        // flag 1 uses kind 3, any other value kind 4.
        if (list.size() == 1) {
            if (fragment.flag == 1) {
                String absolutePath = ((File) list.get(0)).getAbsolutePath();
                fragment.addImageView2(absolutePath, 3, false);
            } else {
                String absolutePath = ((File) list.get(0)).getAbsolutePath();
                fragment.addImageView2(absolutePath, 4, false);
            }
        }
    }
}
