/*
 * Turns on scripts, DOM storage and wide-viewport fitting in a given web view, then routes its
 * page-finished and title callbacks to a ProtocolView. Nothing is set up until setup is called,
 * and that call replaces any web and chrome clients already set on the view.
 */
package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/** Sets a web view up to show an agreement page, and tells its screen the page's load and title. */
public class WebViewConfigurator {

    public final WebView webView;
    public final Context context;
    public final ProtocolView view;

    public WebViewConfigurator(WebView webView, Context context, ProtocolView view) {
        this.webView = webView;
        this.context = context;
        this.view = view;
    }

    public void setup() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a wide viewport and overview mode, the page is laid out at its own width and then
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView page, String url) {
                view.onPageFinished();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView page, String title) {
                // Each title reaches the view twice: first as a title event, then as the title it
                // shows.
                view.onReceivedTitle(title);
                view.setTitle(title);
            }
        });
    }
}
