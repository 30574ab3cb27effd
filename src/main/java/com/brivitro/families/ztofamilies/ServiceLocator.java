package com.brivitro.families.ztofamilies;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the app's services by their interface, and fills a screen's routed arguments through its
 * generated injector (its class name + "$$ARouter$$Autowired"). A screen whose injector fails is
 * left as it is, as the routing library does.
 */
public final class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The service registered for the interface, or null when there is none. */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }

    public void inject(Object target) {
        try {
            AutowiredInjector injector = (AutowiredInjector) Class.forName(target.getClass().getName() + "$$ARouter$$Autowired")
                    .getDeclaredConstructor().newInstance();
            injector.inject(target);
        } catch (Exception e) {
            Logger.e("ServiceLocator", "no routed arguments for " + target.getClass().getName() + ": " + e);
        }
    }
}
