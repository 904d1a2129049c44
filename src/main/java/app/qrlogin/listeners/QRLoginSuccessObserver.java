/*
 * On each value it observes, shows a fixed toast and then navigates up from the owning
 * QRLoginFragment through the controller that fragment's nav() returns; the value itself is not
 * read.
 */
package app.qrlogin.listeners;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.zenlemex.xcapp.module.qrlogin.QRLoginFragment;

import app.common.AppContext;

public final class QRLoginSuccessObserver implements Observer {
    public QRLoginSuccessObserver(QRLoginFragment fragment) {
        this.fragment = fragment;
    }

    public final QRLoginFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        AppContext.showToast("\u767b\u5f55\u6210\u529f");
        NavController controller = fragment.nav();
        // nav() can yield null, and then only the toast is shown.
        if (controller != null) {
            controller.navigateUp();
        }
    }
}
