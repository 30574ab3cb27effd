package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Sets up a screen's web view for the app's H5 pages: scripts and storage on, web links kept in
 * the view, other links (phone, payment and chat apps) handed to the system, and the page's title
 * and loads told to the screen.
 */
public class WebViewConfigurer {

    private final WebView webView;
    private final Activity activity;
    private final BackPressHandler host;

    public WebViewConfigurer(WebView webView, Activity activity, BackPressHandler host) {
        this.webView = webView;
        this.activity = activity;
        this.host = host;
    }

    public void configure() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Logger.e("WebViewConfigurer", "no app opens " + url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                host.onPageFinished(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                host.setTitle(title);
            }
        });
    }
}
