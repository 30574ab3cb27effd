package com.brivitro.families.ztofamilies;

/** Hands the native side's events on to the H5 page: permissions granted, an event, a page to open. */
public interface JsEventDispatcher {
    void notifyPermissions(String[] codes);

    void notifyEvent(String eventName, String action, String targets, String options);

    void notifyPage(String path, String options, String success, String error);
}
