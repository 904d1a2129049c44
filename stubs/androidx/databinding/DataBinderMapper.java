// Stand-in for androidx.databinding.DataBinderMapper of the AndroidX data binding runtime: turns
// an inflated layout (its root view and layout id) into the binding class generated for it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for the layout whose root is view, or null when this mapper does not know layoutId. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a layout inflated as several roots (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout id for a root tag such as "layout/fragment_mine_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of the BR id localId, or null when unknown. */
    public abstract String convertBrIdToString(int localId);

    /** The mappers of the modules and libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
