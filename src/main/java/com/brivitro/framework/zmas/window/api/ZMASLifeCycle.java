/*
 * Exposes app and view lifecycle events to window callers. Each event method registers a listener
 * with the LifeCycleManager singleton, and that listener invokes the caller's callback with null
 * when the event fires. The four view events cast the request context to Activity, so they require
 * an Activity context, and they register listeners keyed to it. The two app-level events ignore
 * the request and go through the manager's set methods, which take no activity.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.lifecycle.LifeCycleManager;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMLifeCycle")
public class ZMASLifeCycle {

    /**
     * view显示
     */
    @ZMASWindowMethod(name = "viewDidAppear", event = true)
    public void activityDidAppear(ZMASWindowRequest<Object> windowRequest, ZMASWindowApiCallBack<Object> apiCallBack) {
        // The anonymous listener keeps the callback and calls it with no payload on each
        // viewDidAppear; nothing in this class removes it.
        LifeCycleManager.getInstance().addListener((Activity) windowRequest.getContext(), new LifeCycleManager.ViewDidAppearListener() {

            @Override
            public void viewDidAppear() {
                apiCallBack.onCall(null);
            }
        });
    }

    /**
     * view消失
     */
    @ZMASWindowMethod(name = "viewDidDisappear", event = true)
    public void activityDidDisappear(ZMASWindowRequest<Object> windowRequest, ZMASWindowApiCallBack<Object> apiCallBack) {
        // Same pattern as viewDidAppear, keyed to the same Activity.
        LifeCycleManager.getInstance().addListener((Activity) windowRequest.getContext(), new LifeCycleManager.ViewDidDisappearListener() {

            @Override
            public void viewDidDisappear() {
                apiCallBack.onCall(null);
            }
        });
    }

    /**
     * view即将显示
     */
    @ZMASWindowMethod(name = "viewWillAppear", event = true)
    public void activityWillAppear(ZMASWindowRequest<Object> windowRequest, ZMASWindowApiCallBack<Object> apiCallBack) {
        // Same pattern, fired before the view appears.
        LifeCycleManager.getInstance().addListener((Activity) windowRequest.getContext(), new LifeCycleManager.ViewWillAppearListener() {

            @Override
            public void viewWillAppear() {
                apiCallBack.onCall(null);
            }
        });
    }

    /**
     * view即将消失
     */
    @ZMASWindowMethod(name = "viewWillDisappear", event = true)
    public void activityWillDisappear(ZMASWindowRequest<Object> windowRequest, ZMASWindowApiCallBack<Object> apiCallBack) {
        // Same pattern, fired before the view disappears.
        LifeCycleManager.getInstance().addListener((Activity) windowRequest.getContext(), new LifeCycleManager.ViewWillDisappearListener() {

            @Override
            public void viewWillDisappear() {
                apiCallBack.onCall(null);
            }
        });
    }

    /**
     * 应用变为活跃状态
     */
    @ZMASWindowMethod(name = "didBecomeActive", event = true)
    public void appDidBecomeActive(ZMASWindowRequest<Object> windowRequest, ZMASWindowApiCallBack<Object> back) {
        // Only the callback is captured by the lambda, and it is invoked with null when the app
        // comes to the foreground.
        LifeCycleManager.getInstance().setBecameForegroundListener(() -> back.onCall(null));
    }

    /**
     * 应用进入后台
     */
    @ZMASWindowMethod(name = "didEnterBackground", event = true)
    public void appDidEnterBackground(ZMASWindowRequest<Object> windowRequest, ZMASWindowApiCallBack<Object> back) {
        // Mirrors the foreground registration for the background transition.
        LifeCycleManager.getInstance().setBecameBackgroundListener(() -> back.onCall(null));
    }
}
