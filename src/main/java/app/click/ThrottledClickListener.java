package app.click;

import android.view.View;

import com.zenlemex.base_library.common.ViewExtKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {

    public final long intervalMillis;

    public final Function1 listener;

    public ThrottledClickListener(long j2, Function1 $onClick) {
        this.intervalMillis = j2;
        this.listener = $onClick;
    }

    @Override
    public final void onClick(View it) {
        long tempLastTime = this.intervalMillis;
        Function1 $onClick = this.listener;
        Intrinsics.checkNotNullParameter($onClick, "$onClick");
        long currentTimeMillis = System.currentTimeMillis();
        long tempDiff = ViewExtKt.lastClickTime;
        // The last click time lives in ViewExtKt and is shared, so one accepted click blocks every
        // listener of this kind for intervalMillis. A stored 0 means no click has been accepted
        // yet.
        if (0 == tempDiff || currentTimeMillis - tempDiff >= tempLastTime) {
            ViewExtKt.lastClickTime = currentTimeMillis;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            $onClick.invoke(it);
        }
    }

}
