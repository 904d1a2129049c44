/*
 * Receives the camera result file list for an AndroidWebFragment, closes its loading dialog, and
 * sends the single file's absolute path to the page's camera callback as Gson JSON. The camera
 * index is always "0".
 */
package app.web.client;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.MediaJsBean;
import com.zenlemex.xcapp.module.web.AndroidWebFragment;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public final class WebCameraResultObserver implements Observer {
    public WebCameraResultObserver(AndroidWebFragment fragment) {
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
        // Lists of any size other than one send nothing to the page, though the dialog is still
        // dismissed.
        if (list.size() == 1) {
            Gson gson = new Gson();
            String absolutePath = ((File) list.get(0)).getAbsolutePath();
            String json = gson.toJson(new MediaJsBean(absolutePath, "0"));
            fragment.javaCallJS("window.MediaJsBridge.onCameraCallBack", json);
        }
    }
}
