// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): X5's history list, read
// from the platform's.
package com.tencent.smtt.sdk;

public class WebBackForwardList {
    private final android.webkit.WebBackForwardList platform;

    public WebBackForwardList(android.webkit.WebBackForwardList platform) {
        this.platform = platform;
    }

    public int getSize() {
        return platform == null ? 0 : platform.getSize();
    }

    public int getCurrentIndex() {
        return platform == null ? -1 : platform.getCurrentIndex();
    }
}
