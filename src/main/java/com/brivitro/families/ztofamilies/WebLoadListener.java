package com.brivitro.families.ztofamilies;

import com.brivitro.framework.webapp.bridge.ZTOBridgeWebView;

/** A page of the H5 container started, failed or finished loading. */
public interface WebLoadListener {
    void onPageStarted(ZTOBridgeWebView webView);

    void onPageError(int errorCode, String description);

    void onPageFinished();

    default void onProgressChanged(int progress) {
    }
}
