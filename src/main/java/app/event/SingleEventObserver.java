/*
 * Wraps an observer so that a value reaches it only while the live event's pending flag is set.
 */
package app.event;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.event.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventObserver implements Observer {

    public final SingleLiveEvent liveEvent;

    public final Observer observer;

    public SingleEventObserver(SingleLiveEvent eventName, Observer observer) {
        this.liveEvent = eventName;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object t) {
        Intrinsics.checkNotNullParameter(this.observer, "$observer");
        // The flag is cleared in the same atomic step that tests it, so only the first wrapper to
        // see it set delivers the value.
        if (this.liveEvent.pending.compareAndSet(true, false)) {
            this.observer.onChanged(t);
        }
    }

}
