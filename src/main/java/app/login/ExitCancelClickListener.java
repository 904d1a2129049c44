/*
 * Dialog button handler that always dismisses the dialog and, only when the label given at
 * construction is "退出", also finishes the login fragment's host activity.
 */
package app.login;

import android.content.DialogInterface;

import com.zenlemex.xcapp.module.login.LoginFragment;

public final class ExitCancelClickListener implements DialogInterface.OnClickListener {
    public final String negativeText;
    public final LoginFragment loginFragment;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final String negativeText = this.negativeText;
        final LoginFragment loginFragment = this.loginFragment;
        // The dialog is cancelled first for either label, so with "取消" dismissing is all the click
        // does.
        dialogInterface.cancel();
        if ("退出".equals(negativeText)) {
            loginFragment.getMActivity().finish();
        }
    }

    public ExitCancelClickListener(String negativeText, LoginFragment loginFragment) {
        this.negativeText = negativeText;
        this.loginFragment = loginFragment;
    }
}
