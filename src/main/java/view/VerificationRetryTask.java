package view;

import com.zenlemex.xcapp.common.customview.VerificationView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that calls refresh on the given VerificationView each time it runs.
 */
public final class VerificationRetryTask implements Runnable {
    public final VerificationView view;
    public VerificationRetryTask(VerificationView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        VerificationView this_apply = view;
        Intrinsics.checkNotNullParameter(this_apply, "this$0");
        this_apply.refresh();
    }

}
