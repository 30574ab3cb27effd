package com.brivitro.families.ztofamilies;

/** Hands an asynchronous bridge method's answer back to the page. */
public interface JsCallback {

    default void complete(Object result) {
    }
}
