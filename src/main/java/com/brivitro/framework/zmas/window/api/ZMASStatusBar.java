/*
 * Lets the caller hide or show the status bar and switch its content style on the request's
 * Activity. Both methods act synchronously and then call the callback with null as the result.
 */
package com.brivitro.framework.zmas.window.api;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.StatusBarUtils2;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASStatusBarBean;
import com.brivitro.framework.zmas.window.api.statusbar.ZMASStatusBarStyle;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(
        name = "ZMStatusBar"
)
public class ZMASStatusBar {

    @ZMASWindowMethod(
            name = "hidden"
    )
    public void statusBarHidden(@NonNull ZMASWindowRequest<ZMASStatusBarBean.Hidden> request, @NonNull final ZMASWindowApiCallBack<Object> callBack) {
        // The context must be an Activity, or the cast throws ClassCastException.
        Activity activity = (Activity) (request.getContext());
        // Hiding sets the window's FLAG_FULLSCREEN and also calls StatusBarUtils2.hide; showing
        // reverses both, so the flag and the helper stay in step.
        if (request.getParams().hidden) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            StatusBarUtils2.hide(activity);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            StatusBarUtils2.show(activity);
        }
        callBack.onCall(null);
    }

    @ZMASWindowMethod(
            name = "setStyle"
    )
    public void statusBarStyle(@NonNull ZMASWindowRequest<ZMASStatusBarBean.Style> request, @NonNull final ZMASWindowApiCallBack<Object> callBack) {
        Activity activity = (Activity) (request.getContext());
        // Style is matched against the DARK and LIGHT values; any other string, or null, leaves
        // the status bar unchanged but still reports success with null.
        if (TextUtils.equals(ZMASStatusBarStyle.DARK.getValue(), request.getParams().style)) {
            StatusBarUtils2.setDark(activity);
        } else if (TextUtils.equals(ZMASStatusBarStyle.LIGHT.getValue(), request.getParams().style)) {
            StatusBarUtils2.setLight(activity);
        }
        callBack.onCall(null);
    }
}
