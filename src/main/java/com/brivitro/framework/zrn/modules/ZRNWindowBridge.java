/*
 * Routes calls from JavaScript to ZMASWindowManager. The asynchronous path sends the answer back
 * as an event; the synchronous path returns it directly. Both build a ZMASWindowRequestBean with
 * parseWindowRequest and pass the current activity as context, or getContext when no activity is
 * present. The asynchronous answer carries its callbackId and is posted as the callToJSEvent
 * event, so JavaScript matches answers to requests by that id. parseType turns result payloads
 * into maps or lists before they go into JSON.
 */
package com.brivitro.framework.zrn.modules;

import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.ObjectConverter;
import com.brivitro.families.ztofamilies.JsonConverter;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.framework.zrn.LegoReactEventBus;
import com.brivitro.framework.zmas.window.data.ZMASWindowRequestBean;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;
import com.brivitro.framework.zmas.window.protocol.ZMASCallProtocol;
import com.brivitro.framework.zmas.window.result.ZMASWindowResult;
import com.brivitro.framework.zmas.window.result.ZMASWindowSyncResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description RN Window 桥接调用
 */
public class ZRNWindowBridge extends LegoRNJavaModule {

    /**
     * Event name JavaScript listens on for asynchronous answers.
     */
    private static final String CALL_JS_METHOD = "callToJSEvent";

    /**
     * Keys read from the request map sent by JavaScript.
     */
    private static final String REQUEST_METHOD = "method";
    private static final String REQUEST_CALLBACK_ID = "callbackId";
    private static final String REQUEST_PARAMS = "params";
    private static final String REQUEST_JS_CONTEXT = "jsContext";

    /**
     * Keys of the result object sent back to JavaScript.
     */
    private static final String RESULT_CALLBACK_ID = "callbackId";
    private static final String RESULT_DISABLE_REMOVE = "disableRemove";
    private static final String RESULT_PARAMS = "params";
    private static final String RESULT_DATA = "data";
    private static final String RESULT_ERROR = "error";

    /**
     * Kept so LegoReactEventBus can post answers to this React context.
     */
    private final ReactContext reactContext;

    public ZRNWindowBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNCallNativeBridge";
    }

    /**
     * Round-trips the value through JSON. If the text parses as a Map, the Map is returned; else
     * if it parses as a List, the List; otherwise the value itself. Null stays null.
     */
    private Object parseType(Object data) {
        if (data == null)
            return null;
        Map map = JsonConverter.fromJson(JsonConverter.toJson(data), Map.class);
        if (map != null)
            return map;
        // The second serialisation runs only when the Map parse gave null.
        List list = JsonConverter.fromJson(JsonConverter.toJson(data), List.class);
        if (list != null)
            return list;
        return data;
    }

    /**
     * A missing params key yields an empty HashMap, so callees never see null there.
     */
    private ZMASWindowRequestBean parseWindowRequest(ReadableMap params) {
        ZMASWindowRequestBean bean = new ZMASWindowRequestBean();
        bean.method = ReadableMapUtils.getString(params, REQUEST_METHOD);
        bean.callbackId = ReadableMapUtils.getString(params, REQUEST_CALLBACK_ID);
        bean.params = ReadableMapUtils.getMapOrDefault(params, REQUEST_PARAMS, new HashMap<>());
        // jsContext is read from the JSON form and stored as it comes, whatever its type: object,
        // array, string or number.
        JSONObject jsonObject = ReadableMapUtils.toJsonObject(params);
        if (null != jsonObject && jsonObject.has(REQUEST_JS_CONTEXT)) {
            try {
                bean.jsContext = jsonObject.get(REQUEST_JS_CONTEXT);
            } catch (JSONException e) {
                // A failure only leaves jsContext unset; the request still goes out.
                e.printStackTrace();
            }
        }
        return bean;
    }

    @ReactMethod
    public void callToNative(ReadableMap readableMap) {
        RnLogger.log("RNWindowBridge, callToNative params=" + ReadableMapUtils.toJsonString(readableMap));
        // The activity is preferred; without one, getContext lets the call proceed with no UI
        // attached.
        ContextWrapper context = getCurrentActivity();
        if (context == null)
            context = getContext();
        ZMASWindowManager.getInstance().call(context, parseWindowRequest(readableMap), new ZMASCallProtocol<Object>() {
            @Override
            public void call(ZMASWindowResult<Object> result) {
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(RESULT_CALLBACK_ID, result.callbackId);
                    jsonObject.put(RESULT_DISABLE_REMOVE, result.disableRemove);
                    // JSONObject.put with a null value removes the key, so null params or error
                    // leave that key out of the event.
                    jsonObject.put(RESULT_PARAMS, result.params == null ? null : ObjectConverter.convert(result.params));
                    jsonObject.put(RESULT_ERROR, parseType(result.error));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The event is posted from the UI thread through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LegoReactEventBus.getInstance().postEvent(reactContext, CALL_JS_METHOD, ReadableMapUtils.toWritableMap(jsonObject));
                    }
                });
            }
        });
    }

    @ReactMethod
    public void log(String data) {
        RnLogger.log(data);
    }

    /**
     * JavaScript blocks until this returns, so any slow work in the synchronous window call stalls
     * the JavaScript thread.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public WritableMap syncCallNative(ReadableMap readableMap) {
        RnLogger.log("RNWindowBridge, syncCallNative params=" + ReadableMapUtils.toJsonString(readableMap));
        ContextWrapper context = getCurrentActivity();
        if (context == null) {
            context = getContext();
        }
        // The synchronous call takes no callback; its answer comes back as the return value
        // instead of an event.
        ZMASWindowSyncResult result = ZMASWindowManager.getInstance().call(context, parseWindowRequest(readableMap));
        JSONObject data = new JSONObject();
        try {
            // A null data or error leaves that key out of the returned map.
            data.put(RESULT_DATA, parseType(result.data));
            data.put(RESULT_ERROR, parseType(result.error));
        } catch (JSONException e) {
            // As on the async path, the map is returned even if filling it failed partway.
            e.printStackTrace();
        }
        return ReadableMapUtils.toWritableMap(data);
    }
}
