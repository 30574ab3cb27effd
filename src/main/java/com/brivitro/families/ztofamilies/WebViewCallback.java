package com.brivitro.families.ztofamilies;

import com.tencent.smtt.sdk.WebView;

/**
 * A web page's life in the app's web screen, under the names that screen gives it: the web view set
 * up once made, the title bar updated once the page has loaded.
 */
public interface WebViewCallback extends WebPageListener {
    void setupWebView(WebView webView);

    void updateToolbarTitle(WebView view, String url);

    @Override
    default void onWebViewCreated(WebView webView) {
        setupWebView(webView);
    }

    @Override
    default void onPageFinished(WebView webView, String url) {
        updateToolbarTitle(webView, url);
    }
}
