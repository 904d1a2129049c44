/*
 * Extends AlertDialog.Builder so that create() applies the stored title, content and both
 * dismissal switches at the last moment. Because title and content are static, every builder shows
 * whatever was assigned last, so they must be set before create().
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Builds the update dialog: title and content come from the shared static fields, cancelable governs
 * the back key and setDismissible a touch outside. The dialog is a plain AlertDialog, so a button
 * listener can keep it open through Dialog's mShowing.
 */
public class UpdateDialogBuilder extends AlertDialog.Builder {
    public static String title;
    public static String content;
    public boolean cancelable = true;
    public boolean dismissible = true;

    public UpdateDialogBuilder(Activity activity) {
        super(activity);
    }

    public UpdateDialogBuilder setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
        return this;
    }

    @Override
    public AlertDialog create() {
        setTitle(title);
        setMessage(content);
        setCancelable(cancelable);
        AlertDialog dialog = super.create();
        // Set on the created dialog after super.create(), since the builder has no touch-outside
        // setting.
        dialog.setCanceledOnTouchOutside(dismissible);
        return dialog;
    }
}
