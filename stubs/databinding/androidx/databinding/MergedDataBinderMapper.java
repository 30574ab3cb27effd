// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the registries
// of every module, each added once with its dependencies, asked in turn.
package androidx.databinding;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> existingMappers = new HashSet<>();
    private final List<DataBinderMapper> mappers = new CopyOnWriteArrayList<>();
    private final Set<String> loadedPackages = new HashSet<>();

    public void addMapper(DataBinderMapper mapper) {
        synchronized (existingMappers) {
            if (!existingMappers.add(mapper.getClass())) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /** Adds the registry that a package's build generates (packageName.DataBinderMapperImpl), if it has one. */
    public void addMapper(String packageName) {
        // Unlike the library, which queues a feature's registry and loads it only when a lookup
        // finds nothing, retrying names not yet found, this stub loads it at once. A package whose
        // class was missing is never tried again.
        synchronized (loadedPackages) {
            if (!loadedPackages.add(packageName)) {
                return;
            }
        }
        try {
            Class<?> type = Class.forName(packageName + ".DataBinderMapperImpl");
            addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            // the package has no data binding layouts
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the data binder mapper of " + packageName, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
