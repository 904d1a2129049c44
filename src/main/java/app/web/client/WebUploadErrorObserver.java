/*
 * When an upload failure is reported, closes the AndroidWebFragment's loading dialog if one exists
 * and then shows an error toast; the observed value is never read.
 */
package app.web.client;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.web.AndroidWebFragment;

import app.common.AppContext;

public final class WebUploadErrorObserver implements Observer {
    public WebUploadErrorObserver(AndroidWebFragment fragment) {
        this.fragment = fragment;
    }

    public final AndroidWebFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AppCompatDialog loadingDialog = fragment.dialog;
        if (loadingDialog != null) {
            // A null dialog simply skips the dismissal.
            loadingDialog.dismiss();
        }
        AppContext.showErrorToast("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }
}
