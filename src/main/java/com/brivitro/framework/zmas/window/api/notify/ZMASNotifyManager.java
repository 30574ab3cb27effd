/*
 * Delivers named events to listeners registered per owner object, and runs every callback on the
 * main thread. An owner registers per-event NotifyListeners through add, and at most one catch-all
 * NotifyPostListener through addPostListener. post walks the owners, queues the owner's post
 * listener for any event name, and queues each NotifyListener whose name matches. After init, a
 * destroyed Activity that was used as an owner has both its event list and its post listener
 * dropped. Both maps are keyed by the owner object itself.
 */
package com.brivitro.framework.zmas.window.api.notify;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.framework.original.core.app.life.ActivityLifeCallbacks;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ZMASNotifyManager {
    
    private static ZMASNotifyManager mInstance;
    
    /**
     * Owner to its name/listener entries; one owner may hold several entries for the same name,
     * and each of them is notified.
     */
    private final Map<Object, List<NotifyEvent>> mNotifyMap = new ConcurrentHashMap<>();
    
    /**
     * Owner to its single post listener; a second addPostListener call for the same owner replaces
     * the first.
     */
    private final Map<Object, NotifyPostListener> mNotifyListenerMap = new ConcurrentHashMap<>();
    
    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread calls post.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    
    private ZMASNotifyManager() {
    }
    
    /**
     * Creates the shared instance on the first call.
     */
    public static ZMASNotifyManager getInstance() {
        if (mInstance == null) {
            mInstance = new ZMASNotifyManager();
        }
        return mInstance;
    }
    
    /**
     * Appends a new entry even when the same name and listener are already present, so duplicates
     * fire once each. The list is put back whether it is new or already stored.
     */
    public void add(Object object, String eventName, NotifyListener notifyListener) {
        List<NotifyEvent> notifyEventList = mNotifyMap.get(object);
        if (notifyEventList == null) {
            notifyEventList = new ArrayList<>();
        }
        NotifyEvent notifyEvent = new NotifyEvent();
        notifyEvent.name = eventName;
        notifyEvent.notifyListener = notifyListener;
        notifyEventList.add(notifyEvent);
        mNotifyMap.put(object, notifyEventList);
    }
    
    public void addPostListener(Object object, NotifyPostListener listener) {
        mNotifyListenerMap.put(object, listener);
    }
    
    public NotifyPostListener getPostListener(Object object) {
        return mNotifyListenerMap.get(object);
    }
    
    /**
     * Without this call, entries keyed by activities stay until remove and removePostListener are
     * called by hand.
     */
    public void init(Application application) {
        AppActivityLifeCycleListener.getInstance().init(application);
        AppActivityLifeCycleListener.getInstance().addListener(new ActivityLifeCallbacks() {
    
            @Override
            public void onDestroy(@NonNull Activity activity) throws Throwable {
                mNotifyMap.remove(activity);
                mNotifyListenerMap.remove(activity);
            }
        });
    }
    
    /**
     * All callbacks are only queued, so post returns before any of them runs, and every listener
     * gets the same param map. Example: owner A has a post listener and entries for "x" and "y";
     * post("x", p) queues A's post listener and the "x" listener, but not the "y" listener.
     */
    public void post(String eventName, Map<String, Object> param) {
        // Only keys of the event map are walked, so an owner with only a post listener is never
        // reached.
        for (Object object : mNotifyMap.keySet()) {
            NotifyPostListener notifyPostListener = mNotifyListenerMap.get(object);
            if (notifyPostListener != null) {
                mMainHandler.post(() -> {
                    // Catching each callback's Throwable keeps one failing listener from stopping
                    // the callbacks queued after it.
                    try {
                        notifyPostListener.onPost(eventName, param);
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                });
            }
            List<NotifyEvent> notifyEventList = mNotifyMap.get(object);
            if (notifyEventList == null) {
                continue;
            }
            for (NotifyEvent notifyEvent : notifyEventList) {
                // TextUtils.equals counts two nulls as equal, so an entry with a null name matches
                // a null eventName.
                if (!TextUtils.equals(notifyEvent.name, eventName) || notifyEvent.notifyListener == null) {
                    continue;
                }
                mMainHandler.post(() -> {
                    try {
                        notifyEvent.notifyListener.onNotify(param);
                    } catch (Throwable error) {
                        error.printStackTrace();
                    }
                });
            }
        }
    }
    
    /**
     * Drops every entry of that name for the owner, and drops the owner key once its list is empty
     * so post no longer visits it.
     */
    public void remove(Object object, String eventName) {
        List<NotifyEvent> notifyEventList = mNotifyMap.get(object);
        if (notifyEventList == null) {
            return;
        }
        Iterator<NotifyEvent> iterator = notifyEventList.iterator();
        while (iterator.hasNext()) {
            NotifyEvent notifyEvent = iterator.next();
            if (TextUtils.equals(notifyEvent.name, eventName)) {
                iterator.remove();
            }
        }
        if (notifyEventList.isEmpty()) {
            mNotifyMap.remove(object);
        }
    }
    
    public void removePostListener(Object object) {
        mNotifyListenerMap.remove(object);
    }
    
    public static class NotifyEvent {
        
        public String name;
        
        public NotifyListener notifyListener;
        
        /**
         * Private, so entries are only created through add.
         */
        private NotifyEvent() {
        }
    }
    
    public interface NotifyListener {
        
        void onNotify(Map<String, Object> param);
    }
    
    public interface NotifyPostListener {
        
        void onPost(String eventName, Map<String, Object> param);
    }
}
