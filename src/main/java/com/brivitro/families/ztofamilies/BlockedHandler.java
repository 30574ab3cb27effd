package com.brivitro.families.ztofamilies;

import org.json.JSONException;
import org.json.JSONObject;

/** The JS bridge's handler that answers a message from a page whose address is blocked: it tells the page the call failed. */
public class BlockedHandler implements MessageHandler {
    @Override
    public void onMessage(String data, ResponseCallback<String> callback) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("status", false);
            answer.put("message", "page not allowed");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onResult(answer.toString());
    }
}
