package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 web view SDK (not served here): a web view's settings, handed on to
 * Android's own WebSettings where it has the setting.
 */
public class WebSettings {

    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

    public enum LayoutAlgorithm { NORMAL, SINGLE_COLUMN, NARROW_COLUMNS }

    public enum PluginState { ON, ON_DEMAND, OFF }

    public enum TextSize { SMALLEST, SMALLER, NORMAL, LARGER, LARGEST }

    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean on) {
        settings.setJavaScriptEnabled(on);
    }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean on) {
        settings.setJavaScriptCanOpenWindowsAutomatically(on);
    }

    public void setAllowFileAccess(boolean on) {
        settings.setAllowFileAccess(on);
    }

    public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
    }

    public void setSupportZoom(boolean on) {
        settings.setSupportZoom(on);
    }

    public void setBuiltInZoomControls(boolean on) {
        settings.setBuiltInZoomControls(on);
    }

    public void setUseWideViewPort(boolean on) {
        settings.setUseWideViewPort(on);
    }

    public void setSupportMultipleWindows(boolean on) {
        settings.setSupportMultipleWindows(on);
    }

    /** The application cache is gone from Android's web view; the setting has nothing to reach. */
    public void setAppCacheEnabled(boolean on) {
    }

    public void setAppCacheMaxSize(long size) {
    }

    public void setAppCachePath(String path) {
    }

    public void setDomStorageEnabled(boolean on) {
        settings.setDomStorageEnabled(on);
    }

    public void setGeolocationEnabled(boolean on) {
        settings.setGeolocationEnabled(on);
    }

    /** Plug-ins are gone from Android's web view; these have nothing to reach. */
    public void setPluginState(PluginState state) {
    }

    public void setPluginsEnabled(boolean on) {
    }

    public void setCacheMode(int mode) {
        settings.setCacheMode(mode);
    }

    public void setDatabaseEnabled(boolean on) {
        settings.setDatabaseEnabled(on);
    }

    public void setDatabasePath(String path) {
    }

    public void setGeolocationDatabasePath(String path) {
    }

    public void setSavePassword(boolean on) {
        settings.setSavePassword(on);
    }

    public void setLoadWithOverviewMode(boolean on) {
        settings.setLoadWithOverviewMode(on);
    }

    public void setDisplayZoomControls(boolean on) {
        settings.setDisplayZoomControls(on);
    }

    public void setDefaultFontSize(int size) {
        settings.setDefaultFontSize(size);
    }

    public void setTextSize(TextSize size) {
        settings.setTextZoom(50 + 25 * size.ordinal());
    }

    public void setAllowFileAccessFromFileURLs(boolean on) {
        settings.setAllowFileAccessFromFileURLs(on);
    }

    public void setAllowUniversalAccessFromFileURLs(boolean on) {
        settings.setAllowUniversalAccessFromFileURLs(on);
    }

    public void setUserAgentString(String agent) {
        settings.setUserAgentString(agent);
    }

    public String getUserAgentString() {
        return settings.getUserAgentString();
    }
}
