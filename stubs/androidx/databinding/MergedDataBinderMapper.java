// Stand-in for androidx.databinding.MergedDataBinderMapper of the AndroidX data binding runtime:
// asks a list of mappers in turn. Adding a mapper also adds, recursively, every mapper its
// collectDependencies names; each mapper class is kept once.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers =
            new HashSet<Class<? extends DataBinderMapper>>();
    private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /**
     * Adds the mapper of a module by its package name (featureName + ".DataBinderMapperImpl"), when
     * that module is present.
     */
    protected void addMapper(String featureName) {
        // This stub loads the module's mapper at once and silently skips a missing class; the
        // library only records the name and tries to load it later, when a lookup finds no match
        // among the mappers it already has, then retries the lookup.
        try {
            addMapper((DataBinderMapper) Class.forName(featureName + ".DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            // The module is not in this build.
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(localId);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
