/*
 * When the upload result list arrives, closes the AndroidWebFragment's loading dialog and passes
 * the whole list, serialized by Gson, to the page's FileJsBridge uploaded-files callback.
 */
package app.web.client;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.web.AndroidWebFragment;
import com.google.gson.Gson;

import java.util.List;

public final class WebUploadedFilesObserver implements Observer {
    public WebUploadedFilesObserver(AndroidWebFragment fragment) {
        this.fragment = fragment;
    }

    public final AndroidWebFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        AppCompatDialog loadingDialog = fragment.dialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // No size check here: an empty list is still sent, serialized as "[]".
        String json = new Gson().toJson(list);
        fragment.javaCallJS("window.FileJsBridge.onUploadedFilesCallBack", json);
    }
}
