/*
 * Splits the JS bridge's strings so the name cut from an outgoing call matches the callback id
 * found in the returned URL.
 */
package com.brivitro.families.ztofamilies;

import com.tencent.smtt.sdk.WebView;

/**
 * The JS bridge's return addresses: a call such as javascript:WebViewJavascriptBridge._fetchQueue(); is
 * answered by the page loading yy://return/_fetchQueue/DATA, and the function name is the callback key.
 */
public final class BridgeUtils {
    public static final String RETURN_PREFIX = "yy://return/";
    public static final String CALL_PREFIX = "javascript:WebViewJavascriptBridge.";

    private BridgeUtils() {
    }

    /**
     * For javascript:WebViewJavascriptBridge._fetchQueue(); the prefix and everything from '(' on
     * are dropped, giving _fetchQueue.
     */
    public static String toCallbackKey(String javascriptCall) {
        String key = javascriptCall.startsWith(CALL_PREFIX) ? javascriptCall.substring(CALL_PREFIX.length()) : javascriptCall;
        int end = key.indexOf('(');
        return end < 0 ? key : key.substring(0, end);
    }

    public static String getCallbackId(String returnUrl) {
        String rest = returnUrl.startsWith(RETURN_PREFIX) ? returnUrl.substring(RETURN_PREFIX.length()) : returnUrl;
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }

    public static String getResponseData(String returnUrl) {
        String rest = returnUrl.startsWith(RETURN_PREFIX) ? returnUrl.substring(RETURN_PREFIX.length()) : returnUrl;
        int slash = rest.indexOf('/');
        return slash < 0 || slash == rest.length() - 1 ? null : rest.substring(slash + 1);
    }

    public static void pauseWebView(WebView webView) {
        webView.onPause();
    }

    public static void resumeWebView(WebView webView) {
        webView.onResume();
    }
}
