/*
 * Keeps a list of page listeners for each activity. On resume and pause it fires them in two
 * passes, so every "will" callback runs before any "did" callback. Separately, it relays the app's
 * foreground and background changes from ActivityLifeCycleListener to at most one listener of each
 * kind. Those two listeners hear nothing until init has run.
 */
package com.brivitro.framework.zmas.window.api.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A page's appear and disappear listeners (ZMASLifeCycle adds them for the page's activity), told
 * by the page's container when it resumes and pauses, and dropped when it is destroyed; and the
 * app's move to the foreground or background (from ActivityLifeCycleListener, once init ran).
 */
public final class LifeCycleManager {

    private static final LifeCycleManager INSTANCE = new LifeCycleManager();

    /**
     * Keyed weakly, so an activity never passed to onDestroy can still be collected. Every access
     * goes through a synchronized method, because WeakHashMap is not thread-safe.
     */
    private final Map<Activity, List<Object>> listeners = new WeakHashMap<>();

    /**
     * Each of these is a single slot: a later setter replaces the earlier listener, and null
     * silences it.
     */
    private BecameForegroundListener becameForegroundListener;
    private BecameBackgroundListener becameBackgroundListener;

    private LifeCycleManager() {
    }

    /**
     * Only the foreground and background callbacks of the installed listener act; the other six
     * are empty.
     */
    public void init(Application application) {
        ActivityLifeCycleListener.getInstance().init(application);
        ActivityLifeCycleListener.getInstance().setListener(new ActivityLifeCycleListener.Listener() {
            @Override
            public void onCreated(Activity activity) {
            }

            @Override
            public void onStarted(Activity activity) {
            }

            @Override
            public void onResumed(Activity activity) {
            }

            @Override
            public void onPaused(Activity activity) {
            }

            @Override
            public void onStopped(Activity activity) {
            }

            @Override
            public void onDestroyed(Activity activity) {
            }

            @Override
            public void onBecameForeground(Activity activity) {
                // The field is read when the event arrives, so a listener set after init is still
                // told.
                if (becameForegroundListener != null) {
                    becameForegroundListener.becameForeground();
                }
            }

            @Override
            public void onBecameBackground(Activity activity) {
                if (becameBackgroundListener != null) {
                    becameBackgroundListener.becameBackground();
                }
            }
        });
    }

    public void setBecameForegroundListener(BecameForegroundListener listener) {
        becameForegroundListener = listener;
    }

    public void setBecameBackgroundListener(BecameBackgroundListener listener) {
        becameBackgroundListener = listener;
    }

    public static LifeCycleManager getInstance() {
        return INSTANCE;
    }

    /** The listener is one of this class's four listener types. */
    public synchronized void addListener(Activity activity, Object listener) {
        // Nothing removes duplicates, so a listener added twice is stored twice and fires twice.
        List<Object> list = listeners.get(activity);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(activity, list);
        }
        list.add(listener);
    }

    public void onResume(Activity activity) {
        // Each pass iterates a fresh snapshot. A listener added during a will-appear callback does
        // not disturb that loop, and the did-appear pass already includes it.
        for (Object listener : listenersOf(activity)) {
            if (listener instanceof ViewWillAppearListener) {
                ((ViewWillAppearListener) listener).viewWillAppear();
            }
        }
        // Starts only after all will-appear calls have returned. A listener implementing both
        // interfaces gets viewWillAppear, then the other listeners get theirs, and only then does
        // it get viewDidAppear.
        for (Object listener : listenersOf(activity)) {
            if (listener instanceof ViewDidAppearListener) {
                ((ViewDidAppearListener) listener).viewDidAppear();
            }
        }
    }

    public void onPause(Activity activity) {
        for (Object listener : listenersOf(activity)) {
            if (listener instanceof ViewWillDisappearListener) {
                ((ViewWillDisappearListener) listener).viewWillDisappear();
            }
        }
        for (Object listener : listenersOf(activity)) {
            if (listener instanceof ViewDidDisappearListener) {
                ((ViewDidDisappearListener) listener).viewDidDisappear();
            }
        }
    }

    /**
     * Drops the whole list, so later onResume or onPause calls for this activity find nothing
     * until addListener runs again.
     */
    public synchronized void onDestroy(Activity activity) {
        listeners.remove(activity);
    }

    /**
     * The copy is made under the lock and iterated outside it, so callbacks run without holding
     * the monitor. An activity with no listeners gives an empty list.
     */
    private synchronized List<Object> listenersOf(Activity activity) {
        List<Object> list = listeners.get(activity);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * A single listener object may implement several of these interfaces; onResume and onPause
     * dispatch by instanceof.
     */
    public interface ViewWillAppearListener {
        void viewWillAppear();
    }

    public interface ViewDidAppearListener {
        void viewDidAppear();
    }

    public interface ViewWillDisappearListener {
        void viewWillDisappear();
    }

    public interface ViewDidDisappearListener {
        void viewDidDisappear();
    }

    public interface BecameForegroundListener {
        void becameForeground();
    }

    public interface BecameBackgroundListener {
        void becameBackground();
    }
}
