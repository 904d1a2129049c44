package app.patrol.chaos;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment;

import java.io.File;
import java.util.List;

/**
 * Handles finished compression. The progress dialog always closes first.
 */
public final class CompressResultObserver implements Observer {
    public final FourDisordersFragment fragment;

    public CompressResultObserver(FourDisordersFragment fourDisordersFragment) {
        this.fragment = fourDisordersFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FourDisordersFragment fragment = this.fragment;
        List list = (List) obj;
        AppCompatDialog dialog = fragment.compressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Only a single-file result is added. Empty or multi-file lists are dropped silently.
        // selectType 1 uses kind 3, any other value kind 4.
        if (list.size() == 1) {
            if (fragment.selectType == 1) {
                String absolutePath = ((File) list.get(0)).getAbsolutePath();
                FourDisordersFragment.addMediaFile(fragment, absolutePath, 3, false, 4);
            } else {
                String absolutePath = ((File) list.get(0)).getAbsolutePath();
                FourDisordersFragment.addMediaFile(fragment, absolutePath, 4, false, 4);
            }
        }
    }
}
