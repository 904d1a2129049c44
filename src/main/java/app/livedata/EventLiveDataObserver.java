/*
 * Gates each change to the wrapped observer using flags on the shared EventLiveData. A pending
 * skip drops that value and turns delivery off. A first value is delivered and turns delivery on.
 * Later values pass only while delivery is on.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.callback.livedata.EventLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class EventLiveDataObserver implements Observer {

    public final EventLiveData liveData;

    public final Observer observer;

    public EventLiveDataObserver(EventLiveData eventLiveData, Observer observer) {
        this.liveData = eventLiveData;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.observer, "$observer");
        // Nothing in this method turns delivery back on after a skip, so later values stay dropped
        // until other code sets deliverEnabled.
        if (this.liveData.skipPending) {
            this.liveData.initialized = true;
            this.liveData.deliverEnabled = false;
            this.liveData.skipPending = false;
        } else if (!this.liveData.initialized) {
            this.liveData.initialized = true;
            this.liveData.deliverEnabled = true;
            this.observer.onChanged(obj);
        } else if (this.liveData.deliverEnabled) {
            this.observer.onChanged(obj);
        }
    }

}
