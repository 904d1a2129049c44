package app.livedata;

import androidx.lifecycle.Observer;

import com.zenlemex.base_library.callback.livedata.EventLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class EventLiveDataObserver implements Observer {

    public final EventLiveData liveData;

    public final Observer observer;

    public EventLiveDataObserver(EventLiveData eventLiveData, Observer $changedListener) {
        this.liveData = eventLiveData;
        this.observer = $changedListener;
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter((Observer) this.observer, "$observer");
        // The first value after a pending skip is dropped and turns delivery off. Without a skip,
        // the first value always passes and turns delivery on. Later values pass only while
        // deliverEnabled is true.
        if (((EventLiveData) this.liveData).skipPending) {
            ((EventLiveData) this.liveData).initialized = true;
            ((EventLiveData) this.liveData).deliverEnabled = false;
            ((EventLiveData) this.liveData).skipPending = false;
        } else if (!((EventLiveData) this.liveData).initialized) {
            ((EventLiveData) this.liveData).initialized = true;
            ((EventLiveData) this.liveData).deliverEnabled = true;
            ((Observer) this.observer).onChanged(obj);
        } else if (((EventLiveData) this.liveData).deliverEnabled) {
            ((Observer) this.observer).onChanged(obj);
        }
    }

}
