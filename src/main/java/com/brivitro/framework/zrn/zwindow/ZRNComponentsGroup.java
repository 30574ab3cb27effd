/*
 * Answers a window-API "has" request by checking whether a React view manager with the given name
 * is registered. It first resolves a ReactApplicationContext from the request's context, then asks
 * ReactPackageManager. The answer is returned under "exists".
 */
package com.brivitro.framework.zrn.zwindow;

import android.content.Context;

import androidx.annotation.Keep;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.brivitro.families.ztofamilies.ReactContextHost;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;
import com.brivitro.framework.zrn.react.ReactPackageManager;

import java.util.HashMap;
import java.util.Map;

@ZMASWindowApi(name = "ZRNComponentsGroup")
@Keep
public class ZRNComponentsGroup {

    /**
     * The context may hold a React context or be one. If both checks match, the direct cast wins.
     */
    private boolean checkExists(Context context, String name) {
        ReactApplicationContext reactApplicationContext = null;
        if (context instanceof ReactContextHost) {
            ReactContext reactContext = ((ReactContextHost) context).getReactContext();
            if (reactContext instanceof ReactApplicationContext) {
                reactApplicationContext = (ReactApplicationContext) reactContext;
            }
        }

        if (context instanceof ReactApplicationContext) {
            reactApplicationContext = (ReactApplicationContext) context;
        }

        if (reactApplicationContext != null) {
            return ReactPackageManager.INSTANCE.containViewManager(reactApplicationContext, name);
        }
        // Any other context yields false.
        return false;
    }

    @ZMASWindowMethod(name = "has")
    public Map<String, Object> existsMethod(ZMASWindowRequest<Map<String, Object>> request) {
        Map<String, Object> result = new HashMap<>();
        // A missing "name" parameter becomes the string "null" through String.valueOf.
        String name = String.valueOf(request.getParams().get("name"));
        result.put("exists", checkExists(request.getContext(), name));
        return result;
    }
}
