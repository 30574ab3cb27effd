/*
 * Lets JavaScript register, post and remove named notifications under the module name ZRNNotify,
 * all through the LegoReactEventBus singleton. addNotify and remove pair up on the same name and
 * this module's context. post stores the params on the bus, then sends them to both the window API
 * manager and the bus. Every method ignores a null or empty name.
 */
package com.brivitro.framework.zrn.modules;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;
import com.brivitro.framework.zrn.LegoReactEventBus;

public class RNNotify extends LegoRNJavaModule {
    public RNNotify(ReactApplicationContext context) {
        super(context);
    }

    @Override
    @NonNull
    public String getName() {
        return "ZRNNotify";
    }

    @ReactMethod
    public void addNotify(String name) {
        RnLogger.log("RNNotify, addNotify name=" + name);
        if (!TextUtils.isEmpty(name)) {
            LegoReactEventBus.getInstance().addObserver(name, getContext());
        }
    }

    @ReactMethod
    public void post(ReadableMap data) {
        RnLogger.log("RNNotify, post data=" + ReadableMapUtils.toJsonString(data));
        if (data == null) return;
        String name = ReadableMapUtils.getString(data, "name");
        if (!TextUtils.isEmpty(name)) {
            ReadableMap params = data.getMap("params");
            // The data is stored before either post. The window API manager gets a plain Map,
            // while the bus gets the bridge map itself.
            LegoReactEventBus.getInstance().setNotifyData(name, ReadableMapUtils.toJsonObject(params));
            ZMASWindowApiManager.getInstance().postNotify(name, ReadableMapUtils.toMap(params));
            LegoReactEventBus.getInstance().postNotify(name, params);
        }
    }

    @ReactMethod
    public void remove(String name) {
        RnLogger.log("RNNotify, remove name=" + name);
        if (!TextUtils.isEmpty(name)) {
            LegoReactEventBus.getInstance().removeObserver(name, getContext());
        }
    }
}
