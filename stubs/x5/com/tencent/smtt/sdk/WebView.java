// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): like X5's, its WebView is
// a frame that holds the browser view; here that is the platform's android.webkit.WebView, to which it
// hands on, with the X5 settings and clients adapted to the platform's.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;

import java.util.Map;

/**
 * A frame holding one platform WebView, made in the constructor to fill it, to which each call is
 * handed on. Settings and clients are wrapped in the X5 types, with this frame passed to client
 * callbacks. getX5WebViewExtension always gives null, as X5 does when its own core is not loaded.
 */
public class WebView extends FrameLayout {

    private final android.webkit.WebView platform;
    private WebSettings settings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        platform = new android.webkit.WebView(context);
        addView(platform, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public String getTitle() {
        return platform.getTitle();
    }

    /** The browser view inside the frame. */
    public android.view.View getView() {
        return platform;
    }

    public WebSettings getSettings() {
        if (settings == null) {
            settings = new WebSettings(platform.getSettings());
        }
        return settings;
    }

    public void setWebViewClient(WebViewClient client) {
        platform.setWebViewClient(client == null ? new android.webkit.WebViewClient() : client.platformClient(this));
    }

    public void setWebChromeClient(WebChromeClient client) {
        platform.setWebChromeClient(client == null ? null : client.platformClient(this));
    }

    public void loadUrl(String url) {
        platform.loadUrl(url);
    }

    public void loadUrl(String url, Map<String, String> headers) {
        if (headers == null) {
            platform.loadUrl(url);
        } else {
            platform.loadUrl(url, headers);
        }
    }

    public String getUrl() {
        return platform.getUrl();
    }

    public void addJavascriptInterface(Object object, String name) {
        platform.addJavascriptInterface(object, name);
    }

    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback) {
        platform.evaluateJavascript(script, callback);
    }

    public void reload() {
        platform.reload();
    }

    public boolean canGoBack() {
        return platform.canGoBack();
    }

    public void goBack() {
        platform.goBack();
    }

    public void destroy() {
        platform.destroy();
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        platform.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void clearHistory() {
        platform.clearHistory();
    }

    /** X5's own extension; the platform's view has none. */
    public IX5WebViewExtension getX5WebViewExtension() {
        return null;
    }

    public int getProgress() {
        return platform.getProgress();
    }

    public void onPause() {
        platform.onPause();
    }

    public void onResume() {
        platform.onResume();
    }

    public void stopLoading() {
        platform.stopLoading();
    }

    public void clearView() {
        platform.clearView();
    }

    public void removeJavascriptInterface(String name) {
        platform.removeJavascriptInterface(name);
    }

    public void goBackOrForward(int steps) {
        platform.goBackOrForward(steps);
    }

    public void setDownloadListener(DownloadListener listener) {
        platform.setDownloadListener(listener == null ? null : listener::onDownloadStart);
    }

    public HitTestResult getHitTestResult() {
        android.webkit.WebView.HitTestResult result = platform.getHitTestResult();
        return new HitTestResult(result.getType(), result.getExtra());
    }

    public WebBackForwardList copyBackForwardList() {
        return new WebBackForwardList(platform.copyBackForwardList());
    }

    /** What was touched last: X5 keeps the platform's type numbers. */
    public static class HitTestResult {
        public static final int IMAGE_TYPE = 5;
        public static final int SRC_IMAGE_ANCHOR_TYPE = 8;
        private final int type;
        private final String extra;

        public HitTestResult(int type, String extra) {
            this.type = type;
            this.extra = extra;
        }

        public int getType() {
            return type;
        }

        public String getExtra() {
            return extra;
        }
    }
}
