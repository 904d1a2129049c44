// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter of the AndroidX data
// binding adapters library: sets the checked state only when it changes, so the button's own
// listeners are not told about a state it already has.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
