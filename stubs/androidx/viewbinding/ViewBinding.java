// Stand-in for androidx.viewbinding.ViewBinding (the view binding runtime is not served): a binding's root.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
