/*
 * Lets JavaScript send a result to the native caller that opened the current screen. callback
 * checks that the current activity exposes launch options through ZRNLaunchOptionOwner. It takes
 * the first registered callback method name from those options. It then converts the params to a
 * HashMap and passes them to ZRouter under that name.
 */
package com.brivitro.framework.zrn.modules;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.containers.ZRNLaunchOptionOwner;
import com.brivitro.router.ZRouter;

/**
 * Native 间通讯模块
 */
public class RNCall extends LegoRNJavaModule {

    public RNCall(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * 回调Native当前页面打开注册的回调事件
     *
     * @param params 回调参数
     */
    @ReactMethod
    public void callback(ReadableMap params) {
        RnLogger.info("RNCall, callback params=" + ReadableMapUtils.mapToJson(params));
        Activity activity = getCurrentActivity();
        if (activity == null || params == null) {
            RnLogger.info("RNCall, callback params is null or getCurrentActivity return null");
            return;
        }

        // Activities that don't implement the owner interface carry no callback list, so the call
        // is only logged.
        if (activity instanceof ZRNLaunchOptionOwner) {
            LaunchOption options = ((ZRNLaunchOptionOwner) activity).getLaunchOption();
            String[] callbackMethods = options != null ? options.callbackMethods : null;
            if (callbackMethods != null && callbackMethods.length > 0) {
                // Only the first name is used; e.g. with ["a", "b"] the params go to "a" alone.
                ZRouter.callBack(callbackMethods[0], ReadableMapUtils.toHashMap(params));
            } else {
                RnLogger.info("RNCall, callback getCallbackMethods return null or length is 0");
            }
        } else {
            RnLogger.info("RNCall, callback getCurrentActivity is not a LegoReactActivity");
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNCall";
    }
}
