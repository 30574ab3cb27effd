package com.brivitro.families.ztofamilies;

/** A web page's callback that an asynchronous script-interface method answers through. */
public interface JsCallback {
}
