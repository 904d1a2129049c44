// Stand-in for androidx.databinding.InverseBindingListener of the AndroidX data binding runtime:
// told when a view attribute that feeds a two-way binding has changed.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
