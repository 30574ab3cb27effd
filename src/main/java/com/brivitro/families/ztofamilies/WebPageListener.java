package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

/** A web screen's page events, from the web view fragment. */
public interface WebPageListener {
    void onWebViewCreated(WebView webView);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onPageFinished(WebView webView, String url);

    /** True when the screen handles the link itself. */
    boolean shouldOverrideUrl(WebView webView, String url);
}
