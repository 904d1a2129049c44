/*
 * Runs a no-argument callback on each click, ignoring the clicked view.
 */
package view;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaClickListener implements View.OnClickListener {

    public final Function0 callback;

    public LambdaClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // Throws if the callback is null, before anything is invoked.
        Intrinsics.checkNotNullParameter(callback, "$onClick");
        callback.invoke();
    }

}
