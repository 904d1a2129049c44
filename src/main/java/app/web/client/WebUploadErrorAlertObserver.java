/*
 * When an upload failure is reported, closes the WebFragment's loading dialog if one exists and
 * shows an error toast; the observed value is not read.
 */
package app.web.client;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.web.WebFragment;

import app.common.AppContext;

public final class WebUploadErrorAlertObserver implements Observer {
    public WebUploadErrorAlertObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    public final WebFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AppCompatDialog loadingDialog = fragment.dialog;
        if (loadingDialog != null) {
            // Without a dialog only the toast appears.
            loadingDialog.dismiss();
        }
        AppContext.showErrorToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
}
