/*
 * Shows an ApiException from the password-change screen as an error tip: the message goes into the
 * fragment's tvPwdErrorTip text view, and that view is made visible.
 */
package app.modifypwd.observers;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.http.ApiException;
import com.zenlemex.xcapp.R;
import com.zenlemex.xcapp.module.modifypwd.ModifyPwdFragment;

public final class ModifyPwdErrorObserver implements Observer {
    public final ModifyPwdFragment fragment;

    public ModifyPwdErrorObserver(ModifyPwdFragment modifyPwdFragment) {
        this.fragment = modifyPwdFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast assumes every emitted value is an ApiException; any other type throws
        // ClassCastException.
        ApiException exception = (ApiException) obj;
        // If the message contains no "]", substringAfterLast returns its third argument, so the
        // whole message is shown unchanged.
        int tvPwdErrorTip = R.id.tvPwdErrorTip;
        // Show only the text after the last "]" of the error message
        ((TextView) fragment._$_findCachedViewById(tvPwdErrorTip))
                .setText(kotlin.text.StringsKt.substringAfterLast(exception.getErrorMessage(), "]", exception.getErrorMessage()));
        ((TextView) fragment._$_findCachedViewById(tvPwdErrorTip)).setVisibility(View.VISIBLE);
    }
}
