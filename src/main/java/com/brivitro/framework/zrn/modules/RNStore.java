/*
 * Gives JavaScript a key-value store backed by the AppPreferences singleton. set turns the given
 * map into a JSON string before storing it. get hands the stored string to the callback through
 * ReadableMapUtils.toWritableValue, and clear removes one key. The module keeps no state of its
 * own.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.AppPreferences;
import com.brivitro.families.ztofamilies.ReadableMapUtils;

/**
 * description 键值存储
 */
public class RNStore extends LegoRNJavaModule {

    public RNStore(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNStore";
    }

    @ReactMethod
    public void clear(String key) {
        RnLogger.log("RNStore, clear key=" + key);
        AppPreferences.getInstance().remove(key);
    }

    @ReactMethod
    public void get(String key, Callback callback) {
        RnLogger.log("RNStore, get key=" + key);
        // With no callback the store is not read at all.
        if (null != callback) {
            String data = AppPreferences.getInstance().get(key);
            callback.invoke(ReadableMapUtils.toWritableValue(data));
        }
    }

    @ReactMethod
    public void set(String key, ReadableMap params) {
        RnLogger.log("RNStore, set key=" + key + " data=" + ReadableMapUtils.toJsonString(params));
        // Values are stored as JSON text, so what get returns depends on how toWritableValue turns
        // that text back.
        String value = ReadableMapUtils.toJsonString(params);
        AppPreferences.getInstance().put(key, value);
    }
}
