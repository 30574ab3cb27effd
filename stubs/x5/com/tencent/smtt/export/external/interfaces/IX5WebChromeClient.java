// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): the chrome client's types.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    /** Told when a page's full-screen view (a video) is to be hidden. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
