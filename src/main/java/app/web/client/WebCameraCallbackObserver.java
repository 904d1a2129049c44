/*
 * Receives the list of files produced for a camera request and closes the WebFragment's loading
 * dialog. When exactly one file arrived, it sends that file's absolute path and a camera index to
 * the page as Gson JSON through javaCallJS. The index is read from the fragment's MediaJsObject.
 */
package app.web.client;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.model.MediaJsBean;
import com.zenlemex.xcapp.module.web.WebFragment;
import com.zenlemex.xcapp.module.web.jsimpl.MediaJsObject;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

public final class WebCameraCallbackObserver implements Observer {
    public WebCameraCallbackObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    public final WebFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        AppCompatDialog loadingDialog = fragment.dialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Any other size, including an empty list, sends nothing to the page, although the dialog
        // has already been dismissed.
        if (list.size() == 1) {
            Gson gson = new Gson();
            String absolutePath = ((File) list.get(0)).getAbsolutePath();
            MediaJsObject mediaJsObject = fragment.mediaJsObject;
            String cameraIndex;
            // Falls back to "0" when no MediaJsObject is attached or its curCameraIndex is null.
            if (mediaJsObject == null || (cameraIndex = mediaJsObject.curCameraIndex) == null) {
                cameraIndex = "0";
            }
            String json = gson.toJson(new MediaJsBean(absolutePath, cameraIndex));
            fragment.javaCallJS("window.MediaJsBridge.onCameraCallBack", json);
        }
    }
}
