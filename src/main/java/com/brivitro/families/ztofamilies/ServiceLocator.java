package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.toolbox.JsonServiceImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fills a screen's autowired fields through its generated X$$ARouter$$Autowired class, and hands
 * out the services registered with it. A page opened without arguments, whose injector reads them,
 * is left as it is and the failure is logged, as the routing library does; other failures throw.
 */
public class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public ServiceLocator() {
        register(SerializationService.class, new JsonServiceImpl());
    }

    public static ServiceLocator getInstance() {
        return instance;
    }

    /** Runs the injector generated for the target's class; a class without one is left as it is. */
    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Class<?> injector = Class.forName(type.getName() + "$$ARouter$$Autowired");
                ((AutowiredInjector) injector.getDeclaredConstructor().newInstance()).inject(target);
                return;
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } catch (NullPointerException e) {
                if (!(target instanceof Fragment) || ((Fragment) target).getArguments() != null) {
                    throw e;
                }
                Logger.e("ServiceLocator", "cannot fill " + target.getClass().getName() + ": " + e);
                return;
            }
        }
    }

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        return (T) services.get(type);
    }

    public <T> T get(Class<T> type) {
        return getService(type);
    }

    public <T> T navigation(Class<T> type) {
        return getService(type);
    }

    /**
     * ARouter's card for a page's route path: its navigation() makes the page that the path names
     * (FragmentNavigator's pages), with the card's extras as its arguments; an unknown path's card
     * finds nothing and gives null, as ARouter does.
     */
    public Postcard build(String path) {
        ARouter.init(App.getInstance());
        String page = FragmentNavigator.pageOf(path);
        if (page != null && FragmentFactory.exists(page)) {
            ARouter.getInstance().addRouteGroup(atlas -> {
                try {
                    atlas.put(path, RouteMeta.build(RouteType.FRAGMENT, Class.forName(page), path, path.split("/")[1], -1, Integer.MIN_VALUE));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        return ARouter.getInstance().build(path);
    }

}
