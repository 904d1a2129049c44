// Stand-in for androidx.databinding.DataBinderMapper of the AndroidX data binding runtime: turns
// an inflated layout (its root view and layout id) into the binding class generated for it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    // A mapper of a module with no data binding layouts keeps these answers: it maps nothing.

    /** The binding for the layout whose root is view, or null when this mapper does not know layoutId. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Returns null here, while AndroidX declares both getDataBinder methods, getLayoutId and
        // convertBrIdToString abstract, so each subclass must supply them.
        return null;
    }

    /** The binding for a layout inflated as several roots (a merge layout), or null. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId) {
        return null;
    }

    /** The layout id for a root tag such as "layout/fragment_mine_0", or 0 when unknown. */
    public int getLayoutId(String tag) {
        return 0;
    }

    /** The name of the BR id localId, or null when unknown. */
    public String convertBrIdToString(int localId) {
        return null;
    }

    /** The mappers of the modules and libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
