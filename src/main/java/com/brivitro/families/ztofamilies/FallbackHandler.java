package com.brivitro.families.ztofamilies;

import org.json.JSONException;
import org.json.JSONObject;

/** The JS bridge's handler that answers a message whose handler is not registered: it tells the page the call failed. */
public class FallbackHandler implements MessageHandler {
    @Override
    public void onMessage(String data, ResponseCallback<String> callback) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("status", false);
            answer.put("message", "handler not found");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onResult(answer.toString());
    }
}
