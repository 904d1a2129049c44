// Stand-in for androidx.databinding.DataBindingComponent of the AndroidX data binding runtime
// (the runtime artifact is not served by Maven Central). The bindings here use no custom
// binding adapters, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
