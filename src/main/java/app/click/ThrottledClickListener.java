/*
 * Passes a click on to the wrapped callback only if the interval has elapsed since the last
 * accepted click. The time of that click is kept in a static field of ViewExtKt that every
 * instance reads and writes.
 */
package app.click;

import android.view.View;

import com.zenlemex.base_library.common.ViewExtKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {

    public final long intervalMillis;

    public final Function1 listener;

    public ThrottledClickListener(long intervalMillis, Function1 listener) {
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        long tempLastTime = this.intervalMillis;
        Intrinsics.checkNotNullParameter(listener, "$onClick");
        long currentTimeMillis = System.currentTimeMillis();
        long tempDiff = ViewExtKt.lastClickTime;
        // Zero means no click has been accepted yet. With an interval of 500 ms and a last click
        // at 1000, a click at 1400 is only 400 ms later and is dropped.
        if (0 == tempDiff || currentTimeMillis - tempDiff >= tempLastTime) {
            ViewExtKt.lastClickTime = currentTimeMillis;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            listener.invoke(it);
        }
    }

}
