package com.brivitro.families.ztofamilies;

import android.net.Uri;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.router.ZRouter;

/**
 * Opens the screen that a link into the app (its scheme's URI) names, through the router; and
 * answers an RN page's callback, once, when it has one.
 */
public final class CallbackUtil {
    private CallbackUtil() {
    }

    public static void handleUri(Uri uri) {
        if (uri != null) {
            ZRouter.open(uri.toString());
        }
    }

    public static void invoke(Callback callback, Object... args) {
        if (callback != null) {
            callback.invoke(args);
        }
    }

    /** The result's fields with status true and statusCode 200, as the app's RN answers are. */
    public static void invokeSuccess(Callback callback, WritableMap result) {
        WritableMap map = result == null ? Arguments.createMap() : Arguments.makeNativeMap(result.toHashMap());
        map.putBoolean("status", true);
        map.putInt("statusCode", 200);
        invoke(callback, map);
    }

    public static void success(Callback callback, WritableMap result) {
        invokeSuccess(callback, result);
    }

    public static void error(Callback callback, String message) {
        reject(callback, message);
    }

    /** The result as the caller made it. */
    public static void resolve(Callback callback, WritableMap result) {
        invoke(callback, result);
    }

    /** The failure as the app's RN answers give it: status false and its message. */
    public static void reject(Callback callback, String message) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("status", false);
        map.putString("message", message);
        invoke(callback, map);
    }
}
