/*
 * Runnable that calls refresh on its VerificationView, so a refresh can be posted or scheduled for
 * later.
 */
package view;

import com.zenlemex.xcapp.common.customview.VerificationView;

public final class VerificationRetryTask implements Runnable {
    public final VerificationView view;
    public VerificationRetryTask(VerificationView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.refresh();
    }

}
