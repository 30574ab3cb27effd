package com.brivitro.families.ztofamilies;

import android.graphics.Bitmap;

import com.tencent.smtt.sdk.WebView;

/** Follows a web page's life in a web fragment; each method may be left as it is. */
public interface WebPageListener {

    default void onWebViewCreated(WebView webView) {
    }

    default void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    default void onPageFinished(WebView webView, String url) {
    }

    /** True when the listener opened the URL itself. */
    default boolean shouldOverrideUrl(WebView webView, String url) {
        return false;
    }
}
