// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): X5's settings, passed on
// to the platform's WebSettings; those that the platform no longer has are kept and do nothing.
package com.tencent.smtt.sdk;

/**
 * Each X5 setting is handed on to the platform's WebSettings, which WebView.getSettings wraps once
 * per view. The setters with empty bodies change nothing here: app cache, database and geolocation
 * paths, plugins, saved passwords and render priority.
 */
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;
    public static final int LOAD_NO_CACHE = android.webkit.WebSettings.LOAD_NO_CACHE;

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    public enum RenderPriority { NORMAL, HIGH, LOW }

    public enum TextSize {
        SMALLEST(50), SMALLER(75), NORMAL(100), LARGER(150), LARGEST(200);
        final int value;

        TextSize(int value) {
            this.value = value;
        }
    }

    private final android.webkit.WebSettings platform;

    WebSettings(android.webkit.WebSettings platform) {
        this.platform = platform;
    }

    public void setJavaScriptEnabled(boolean flag) { platform.setJavaScriptEnabled(flag); }
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) { platform.setJavaScriptCanOpenWindowsAutomatically(flag); }
    public void setAllowFileAccess(boolean allow) { platform.setAllowFileAccess(allow); }
    public void setAllowContentAccess(boolean allow) { platform.setAllowContentAccess(allow); }
    public void setAllowFileAccessFromFileURLs(boolean flag) { platform.setAllowFileAccessFromFileURLs(flag); }
    public void setAllowUniversalAccessFromFileURLs(boolean flag) { platform.setAllowUniversalAccessFromFileURLs(flag); }
    public void setLayoutAlgorithm(LayoutAlgorithm l) { platform.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name())); }
    public void setSupportZoom(boolean support) { platform.setSupportZoom(support); }
    public void setBuiltInZoomControls(boolean enabled) { platform.setBuiltInZoomControls(enabled); }
    public void setDisplayZoomControls(boolean enabled) { platform.setDisplayZoomControls(enabled); }
    public void setUseWideViewPort(boolean use) { platform.setUseWideViewPort(use); }
    public void setLoadWithOverviewMode(boolean overview) { platform.setLoadWithOverviewMode(overview); }
    public void setSupportMultipleWindows(boolean support) { platform.setSupportMultipleWindows(support); }
    public void setDomStorageEnabled(boolean flag) { platform.setDomStorageEnabled(flag); }
    public void setDatabaseEnabled(boolean flag) { platform.setDatabaseEnabled(flag); }
    public void setGeolocationEnabled(boolean flag) { platform.setGeolocationEnabled(flag); }
    public void setCacheMode(int mode) { platform.setCacheMode(mode); }
    public void setDefaultFontSize(int size) { platform.setDefaultFontSize(size); }
    public void setTextSize(TextSize t) { platform.setTextZoom(t.value); }
    public void setLoadsImagesAutomatically(boolean flag) { platform.setLoadsImagesAutomatically(flag); }
    public void setDefaultTextEncodingName(String encoding) { platform.setDefaultTextEncodingName(encoding); }
    public void setAppCacheEnabled(boolean flag) { }
    public void setAppCacheMaxSize(long size) { }
    public void setAppCachePath(String path) { }
    public void setDatabasePath(String path) { }
    public void setGeolocationDatabasePath(String path) { }
    public void setPluginState(PluginState state) { }
    public void setPluginsEnabled(boolean flag) { }
    public void setSavePassword(boolean save) { }
    public void setNeedInitialFocus(boolean flag) { platform.setNeedInitialFocus(flag); }
    public void setMediaPlaybackRequiresUserGesture(boolean require) { platform.setMediaPlaybackRequiresUserGesture(require); }
    public void setRenderPriority(RenderPriority priority) { }
    public void setMixedContentMode(int mode) { platform.setMixedContentMode(mode); }
    public String getUserAgentString() { return platform.getUserAgentString(); }
    public void setUserAgentString(String ua) { platform.setUserAgentString(ua); }
}
