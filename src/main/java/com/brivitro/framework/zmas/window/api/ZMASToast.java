/*
 * Bridge API that shows a toast through a ToastFragment added without a container to the page's
 * activity under a fixed tag and reused across calls.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;
import android.app.FragmentManager;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.toast.ToastFragment;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.Map;

/**
 * Toast: the page's message shown in the window API's toast view, over the page's activity.
 */
@ZMASWindowApi(name = "ZMToast")
public class ZMASToast {

    private static final String TOAST_TAG = "ZMASToast";

    /**
     * 显示提示: title, the message; duration, in milliseconds (above 3000 a long toast).
     */
    @ZMASWindowMethod(name = "show")
    public void showToast(ZMASWindowRequest<Map<String, Object>> windowRequest, ZMASWindowApiCallBack<Object> back) {
        // The request's context must be an Activity, since the cast fails otherwise.
        FragmentManager manager = ((Activity) windowRequest.getContext()).getFragmentManager();
        ToastFragment toast = (ToastFragment) manager.findFragmentByTag(TOAST_TAG);
        if (toast == null) {
            toast = new ToastFragment();
            manager.beginTransaction().add(toast, TOAST_TAG).commit();
            // Runs the add now, so the new fragment is attached before it is set up and shown
            // below.
            manager.executePendingTransactions();
        }
        Map<String, Object> params = windowRequest.getParams();
        Object duration = params.get("duration");
        // A numeric duration is truncated, 2500.7 giving 2500; anything else, or none, uses
        // SHORT_DELAY.
        toast.setDuration(duration instanceof Number ? ((Number) duration).intValue() : ToastFragment.SHORT_DELAY);
        toast.setIcon(-1);
        // A missing title sets a null message.
        toast.setMessage(params.get("title") == null ? null : String.valueOf(params.get("title")));
        toast.show();
        back.onCall(null);
    }
}
