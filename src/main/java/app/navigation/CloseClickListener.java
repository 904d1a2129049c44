/*
 * On click, passes the stored toolbar, not the clicked view, to the back callback. Both must be
 * non-null, or the click throws before the callback runs.
 */
package app.navigation;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

//关闭按钮的点击处理
public final class CloseClickListener implements View.OnClickListener {

    public final Function1 onBack;

    public final Toolbar toolbar;

    public CloseClickListener(Function1 onBack, Toolbar toolbar) {
        this.onBack = onBack;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View v) {
        Toolbar toolbar = this.toolbar;
        Intrinsics.checkNotNullParameter(onBack, "$onBack");
        Intrinsics.checkNotNullParameter(toolbar, "$this_initClose");
        onBack.invoke(toolbar);
    }
}
