// Stand-in for androidx.databinding.Observable of the AndroidX data binding runtime: an object
// that tells its callbacks when one of its properties (or, with id 0, all of them) changed.
package androidx.databinding;

public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId is a BR id; 0 means every property may have changed. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
