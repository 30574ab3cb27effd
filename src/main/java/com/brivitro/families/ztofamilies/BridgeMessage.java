package com.brivitro.families.ztofamilies;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the web page's JS bridge (WebViewJavascriptBridge): a call to a named handler with its
 * data and callback id, or the answer to an earlier call (its responseId and responseData).
 */
public class BridgeMessage {
    public String id;
    public String responseData;
    public String callbackId;
    public String handlerName;
    public String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("responseId", id);
            json.putOpt("responseData", responseData);
            json.putOpt("callbackId", callbackId);
            json.putOpt("handlerName", handlerName);
            json.putOpt("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The page's queue, a JSON array of messages. */
    public static List<BridgeMessage> parseList(String json) throws JSONException {
        List<BridgeMessage> messages = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return messages;
        }
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            BridgeMessage message = new BridgeMessage();
            message.id = item.optString("responseId", null);
            message.responseData = text(item, "responseData");
            message.callbackId = item.optString("callbackId", null);
            message.handlerName = item.optString("handlerName", null);
            message.data = text(item, "data");
            messages.add(message);
        }
        return messages;
    }

    /** A value as text; an object or array the page sent stays JSON. */
    private static String text(JSONObject item, String key) {
        Object value = item.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }
}
