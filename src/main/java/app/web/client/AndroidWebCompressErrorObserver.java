/*
 * When a compression failure is reported, closes the WebFragment's loading dialog if it has one
 * and shows an error toast; the observed value is not read.
 */
package app.web.client;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.zenlemex.xcapp.module.web.WebFragment;

import app.common.AppContext;

public final class AndroidWebCompressErrorObserver implements Observer {
    public AndroidWebCompressErrorObserver(WebFragment fragment) {
        this.fragment = fragment;
    }

    public final WebFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AppCompatDialog loadingDialog = fragment.dialog;
        // dialog may be null when no loading dialog was created, and then only the toast appears.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppContext.showErrorToast("\u538b\u7f29\u5931\u8d25\uff01");
    }
}
