package com.brivitro.families.ztofamilies;

/** A bridge handler registered under its name; the bridge hands it the page's callback before each message. */
public interface NamedHandler extends MessageHandler {
    String getName();

    void setCallback(ResponseCallback<String> callback);
}
