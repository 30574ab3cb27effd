/*
 * Bridge API over ZMASNotifyManager events keyed by name: add registers a listener owned by the
 * page's context, post sends a parameter map to a name's listeners, and remove drops the page's
 * listener.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.Map;

/**
 * 通知: a page listens to an event by name (its callback answers each post of it, the page's
 * activity being the listener's owner), posts one with its parameters, or stops listening.
 */
@ZMASWindowApi(name = "ZMNotify")
public class ZMASNotify {

    /**
     * Gives no answer when called; the callback is only answered, through the two-argument onCall
     * with true, each time the name is posted.
     */
    @ZMASWindowMethod(name = "add", event = true)
    public void notifyAdd(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Map<String, Object>> back) {
        ZMASNotifyManager.getInstance().add(windowRequest.getContext(), String.valueOf(windowRequest.getParams().get("name")),
                param -> back.onCall(param, true));
    }

    @SuppressWarnings("unchecked")
    @ZMASWindowMethod(name = "post")
    public void notifyPost(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Object> back) {
        // A params value that is not a map, such as a list or a string, is posted as null.
        Object params = windowRequest.getParams().get("params");
        ZMASNotifyManager.getInstance().post(String.valueOf(windowRequest.getParams().get("name")),
                params instanceof Map ? (Map<String, Object>) params : null);
        back.onCall(null);
    }

    @ZMASWindowMethod(name = "remove")
    public void notifyRemove(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Object> back) {
        // The name goes through String.valueOf as in add, so both must match; a missing name
        // becomes "null".
        ZMASNotifyManager.getInstance().remove(windowRequest.getContext(), String.valueOf(windowRequest.getParams().get("name")));
        back.onCall(null);
    }
}
