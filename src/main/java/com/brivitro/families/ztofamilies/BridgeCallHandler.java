package com.brivitro.families.ztofamilies;

import com.brivitro.framework.webapp.bridge.bean.WebResponseBean;

import java.util.HashMap;

/** The screen's own answer to a page's bridge call, with the call's method and parameters. */
public interface BridgeCallHandler {
    void onBridgeCall(String method, HashMap<String, Object> params, WebResponseBean resp, BridgeCallback ready);
}
