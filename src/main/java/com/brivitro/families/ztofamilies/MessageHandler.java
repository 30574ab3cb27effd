package com.brivitro.families.ztofamilies;

/** Handles a message that the page sent through the JS bridge, answering through the callback. */
public interface MessageHandler {
    void onMessage(String data, ResponseCallback<String> callback);
}
