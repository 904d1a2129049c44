// Stand-in for androidx.databinding.ObservableField of the AndroidX data binding runtime: holds
// one value and tells its callbacks (property id 0) when set() stores a different object.
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 1L;
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    /** Stores value; callbacks are told only when it is not the object already held. */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
