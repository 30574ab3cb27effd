package com.brivitro.framework.zmas.window.api.manager;

import android.app.Application;
import android.content.Context;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.api.lifecycle.LifeCycleManager;
import com.brivitro.framework.zmas.window.api.navigation.NavigationListener;
import com.brivitro.framework.zmas.window.api.navigation.ZMASNavigationManager;
import com.brivitro.framework.zmas.window.api.network.ZMASWindowNetWorkAdapter;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zmas.window.api.store.DiskStoreManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the window API needs from the app around it: the logged-in user, each container's
 * navigation bar, the host's network adapter, notifications between pages, and the results that
 * pages opened through the router hand back to their container.
 */
public final class ZMASWindowApiManager {

    /** The event under which a container hears what a page it opened handed back. */
    public static final String ROUTER_CALLBACK = "routerCallBack";

    private static final ZMASWindowApiManager INSTANCE = new ZMASWindowApiManager();

    private final Map<Object, NavigationListener> navigationListeners = new ConcurrentHashMap<>();
    private Map<String, Object> userInfo = new HashMap<>();
    private ZMASWindowNetWorkAdapter netWorkAdapter;
    /** The callback of the link that each container's page opened last with ZMLink.openWithCallback. */
    private final Map<Object, ZMASWindowApiCallBack<Object>> linkCallBacks = Collections.synchronizedMap(new WeakHashMap<>());

    private ZMASWindowApiManager() {
    }

    public static ZMASWindowApiManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        ZMASNotifyManager.getInstance().init(application);
        LifeCycleManager.getInstance().init(application);
        DiskStoreManager.getInstance().init(application);
        ZMASNavigationManager.getInstance().init(application);
    }

    public Map<String, Object> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Map<String, Object> userInfo) {
        this.userInfo = userInfo == null ? new HashMap<>() : userInfo;
    }

    public void addNavigationListener(Object container, NavigationListener listener) {
        navigationListeners.put(container, listener);
    }

    public void removeNavigationListener(Object container) {
        navigationListeners.remove(container);
    }

    /** The navigation bar of the container that this page runs in, or null. */
    public NavigationListener getNavigationListener(Context container) {
        return container == null ? null : navigationListeners.get(container);
    }

    public ZMASWindowNetWorkAdapter getNetWorkAdapter() {
        return netWorkAdapter;
    }

    public void postNotify(String name, Map<String, Object> params) {
        ZMASNotifyManager.getInstance().post(name, params);
    }

    public void addPostNotifyListener(Object container, ZMASNotifyManager.NotifyPostListener listener) {
        ZMASNotifyManager.getInstance().addPostListener(container, listener);
    }

    public void removePostNotifyListener(Object container) {
        ZMASNotifyManager.getInstance().removePostListener(container);
    }

    /** Keeps the callback that hears what the link that the container's page opens hands back. */
    public void addRouterCallBack(Object container, ZMASWindowApiCallBack<Object> callBack) {
        linkCallBacks.put(container, callBack);
    }

    /**
     * Hands what a page opened through the router returned to the container that opened it: to
     * the callback of the link that its page opened, else as the container's routerCallBack notify.
     */
    public void onRouterCallBack(Object container, Object data) {
        ZMASWindowApiCallBack<Object> callBack = linkCallBacks.get(container);
        if (callBack != null) {
            callBack.onCall(data);
            return;
        }
        ZMASNotifyManager.NotifyPostListener listener = ZMASNotifyManager.getInstance().getPostListener(container);
        if (listener == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("data", data);
        try {
            listener.onPost(ROUTER_CALLBACK, params);
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }
}
