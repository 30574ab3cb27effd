package com.brivitro.families.ztofamilies;

import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

/** A screen that lays the H5 container's page over its own views: the web view made, the page loaded or failed. */
public interface WebViewLoadListener {
    void onWebViewCreated(ZTOBridgeWebView webView);

    void onWebViewLoaded();

    void onWebViewLoadFailed(int code, String msg);
}
