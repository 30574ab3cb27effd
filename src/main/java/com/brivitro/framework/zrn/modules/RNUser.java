/*
 * Returns user information to JavaScript from the user adapter held by ZOriginalManager. With an
 * adapter, the map from onAdapter is converted into a bridge map. Without one, the callback still
 * gets an empty map, so JavaScript receives a map argument either way.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.adapter.ZOriginalUserAdapter;

/**
 * description 用户信息
 */
public class RNUser extends LegoRNJavaModule {

    public RNUser(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNUser";
    }

    @ReactMethod
    public void get(Callback callback) {
        RnLogger.log("RNUser, get");
        // The adapter is looked up on every call, so one registered after this module was built is
        // still used.
        ZOriginalUserAdapter adapter = ZOriginalManager.getInstance().getUserAdapter();
        if (null != adapter) {
            // makeNativeMap copies the adapter's map into a bridge map, so its values must be
            // types the bridge can carry.
            WritableNativeMap map = Arguments.makeNativeMap(adapter.onAdapter());
            if (null != callback) {
                callback.invoke(map);
            }
        } else {
            WritableMap map = Arguments.createMap();
            if (null != callback) {
                callback.invoke(map);
            }
        }
    }
}
