/*
 * Shows a non-cancelable update dialog whose single button opens downloadUrl through a view intent
 * while keeping the dialog on screen. Callers set downloadUrl, updateTitle and updateContent on
 * the singleton before calling showUpdateDialog. Title and content reach the dialog through static
 * fields of UpdateDialogBuilder. Each shown dialog is stored in dialogs, keyed by the activity's
 * toString.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.dialog.UpdateDialogBuilder;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class UpdateDialogManager {
    public static UpdateDialogManager instance;
    public Map<String, Dialog> dialogs = new HashMap<>();
    public String downloadUrl;
    public String updateTitle;
    public String updateContent;
    public Activity activity;


    public static UpdateDialogManager getInstance() {
        if (instance == null) {
            synchronized (UpdateDialogManager.class) {
                if (instance == null) {
                    instance = new UpdateDialogManager();
                }
            }
        }
        return instance;
    }

    public void showUpdateDialog(Activity activity) {
        this.activity = activity;
        UpdateDialogBuilder builder = new UpdateDialogBuilder(this.activity);
        builder.cancelable = false;
        builder.setDismissible(false);
        UpdateDialogBuilder.title = this.updateTitle;
        UpdateDialogBuilder.content = this.updateContent;
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 通过反射阻止点击按钮后对话框关闭
                try {
                    // The mShowing field is looked up on the dialog's superclass, not its own
                    // class. If the lookup or the write throws, the error is printed and the
                    // intent below is still started.
                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    field.set(dialog, false);
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // downloadUrl is read at click time, so a value set after the dialog opens is the
                // one used.
                Uri uri = Uri.parse(downloadUrl);
                intent.setData(uri);
                UpdateDialogManager.this.activity.startActivity(intent);
            }
        });
        Dialog dlg = builder.create();
        dlg.show();
        // A later dialog for the same activity string replaces the earlier entry in the map.
        dialogs.put(activity.toString(), dlg);
    }
}
