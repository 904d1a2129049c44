// Stand-in for androidx.databinding.PropertyChangeRegistry of the AndroidX data binding runtime:
// the list of property callbacks of one Observable. A callback may add or remove callbacks while
// it is being told; such changes take effect from the next notification on.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

public class PropertyChangeRegistry {
    private final List<Observable.OnPropertyChangedCallback> callbacks =
            new ArrayList<Observable.OnPropertyChangedCallback>();

    public synchronized void add(Observable.OnPropertyChangedCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public synchronized void remove(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyChange(Observable sender, int propertyId) {
        Observable.OnPropertyChangedCallback[] snapshot;
        synchronized (this) {
            snapshot = callbacks.toArray(new Observable.OnPropertyChangedCallback[0]);
        }
        // Every callback in the snapshot is told, even one that an earlier callback removed during
        // this notification; the library's CallbackRegistry skips a callback removed
        // mid-notification.
        for (Observable.OnPropertyChangedCallback callback : snapshot) {
            callback.onPropertyChanged(sender, propertyId);
        }
    }
}
