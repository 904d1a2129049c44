/*
 * Reacts to the duplicate check result for the chosen files. A positive count shows a confirmation
 * TipDialog whose confirm action is an UploadedFilesCallback for the fragment and whose cancel
 * action does nothing. Otherwise it sends the fragment's imageFileList as Gson JSON to the page's
 * uploaded-files callback. The dialog is built once and kept on the fragment.
 */
package app.web.client;

import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.MD5Model;
import com.zenlemex.xcapp.module.web.WebFragment;
import com.zenlemex.xcapp.module.web.NoOpClickAction;
import com.zenlemex.xcapp.module.web.UploadedFilesCallback;
import com.google.gson.Gson;

import app.inspection.observer.TipDialog;

public final class WebDuplicateFileObserver implements Observer {
    public WebDuplicateFileObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    public final WebFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MD5Model model = (MD5Model) obj;
        // Files already uploaded before: ask before continuing.
        if (model.getCount() > 0) {
            // Created lazily and cached in fragment.tipDialog, so later results reuse the same
            // dialog and listeners instead of building new ones.
            if (fragment.tipDialog == null) {
                TipDialog dialog = new TipDialog(fragment.getMContext());
                dialog.setContent("\u68c0\u6d4b\u5230\u4e0e\u5386\u53f2\u6587\u4ef6\u91cd\u590d\uff0c\u786e\u8ba4\u662f\u5426\u7ee7\u7eed\u6dfb\u52a0\uff1f");
                UploadedFilesCallback onConfirm = new UploadedFilesCallback(fragment);
                dialog.setOnConfirmClickListener(onConfirm);
                NoOpClickAction onCancel = NoOpClickAction.INSTANCE;
                dialog.setOnCancelClickListener(onCancel);
                fragment.tipDialog = dialog;
            }
            TipDialog tipDialog = fragment.tipDialog;
            tipDialog.show();
        } else {
            // A count of zero or less means nothing matched, so the list goes to the page at once
            // without asking.
            String json = new Gson().toJson(fragment.imageFileList);
            fragment.javaCallJS("window.FileJsBridge.onUploadedFilesCallBack", json);
        }
    }
}
