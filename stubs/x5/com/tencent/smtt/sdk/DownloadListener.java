// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): X5's download listener,
// handed to the platform's WebView as its own.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
