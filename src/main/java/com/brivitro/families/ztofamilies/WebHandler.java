package com.brivitro.families.ztofamilies;

/**
 * The router's handler route for the H5 app's own page link (ZRouter$$Module$$webapp). The router
 * core opens activity routes only and hands a handler route nothing, so it has no work here: that
 * link opens as a web page in the H5 container like any other.
 */
public final class WebHandler {
    private WebHandler() {
    }
}
