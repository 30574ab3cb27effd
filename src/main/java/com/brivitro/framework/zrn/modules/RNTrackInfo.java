/*
 * Receives event-tracking calls from JavaScript. Each method only writes its arguments to RnLogger
 * and keeps nothing else.
 */
package com.brivitro.framework.zrn.modules;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.ReadableMapUtils;

/**
 * description 事件记录
 */
public class RNTrackInfo extends LegoRNJavaModule {

    public RNTrackInfo(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNTrackInfo";
    }

    @ReactMethod
    public void beginEvent(String eventKey, String labelKey) {
        RnLogger.log("RNTrackInfo, beginEvent eventId=" + eventKey + " name=" + labelKey);
    }

    @ReactMethod
    public void endEvent(String eventKey, String labelKey) {
        RnLogger.log("RNTrackInfo, endEvent eventId=" + eventKey + " name=" + labelKey);
    }

    @ReactMethod
    public void event(ReadableMap params) {
        RnLogger.log("RNTrackInfo, event params=" + ReadableMapUtils.toJsonString(params));
    }

}
