package com.brivitro.framework.zrn;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends native events to RN pages: to one page's context, or as a notify to every context that
 * observes the notify's name (contexts are held weakly, so a closed page drops out).
 */
public final class LegoReactEventBus {

    private static final LegoReactEventBus INSTANCE = new LegoReactEventBus();

    private final Map<String, Set<ReactContext>> observers = new ConcurrentHashMap<>();

    /** The last data that a page posted under each notify name. */
    private final Map<String, JSONObject> notifyData = new ConcurrentHashMap<>();

    private LegoReactEventBus() {
    }

    public static LegoReactEventBus getInstance() {
        return INSTANCE;
    }

    /** Emits the event to JS through the context's device event emitter. */
    public void postEvent(ReactContext context, String eventName, Object params) {
        if (context == null) {
            return;
        }
        LRNLog.d("LegoReactEventBus, postEvent eventName=" + eventName);
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }

    /** Emits the notify to each context that observes its name. */
    public void postNotify(String name, Object params) {
        Set<ReactContext> contexts = observers.get(name);
        if (contexts == null) {
            return;
        }
        synchronized (contexts) {
            for (ReactContext context : contexts.toArray(new ReactContext[0])) {
                postEvent(context, name, params);
            }
        }
    }

    public void setNotifyData(String name, JSONObject data) {
        if (data == null) {
            notifyData.remove(name);
        } else {
            notifyData.put(name, data);
        }
    }

    public void addObserver(String name, ReactContext context) {
        Set<ReactContext> contexts = observers.computeIfAbsent(name,
                key -> Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>())));
        contexts.add(context);
    }

    public void removeObserver(String name, ReactContext context) {
        Set<ReactContext> contexts = observers.get(name);
        if (contexts != null) {
            contexts.remove(context);
        }
    }
}
