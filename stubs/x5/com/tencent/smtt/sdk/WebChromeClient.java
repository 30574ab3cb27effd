// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): X5's chrome client,
// called by a platform WebChromeClient that hands its prompts and page titles on.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;

public class WebChromeClient {

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    android.webkit.WebChromeClient platformClient(WebView x5) {
        WebChromeClient client = this;
        return new android.webkit.WebChromeClient() {
            @Override
            public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                    android.webkit.JsPromptResult result) {
                return client.onJsPrompt(x5, url, message, defaultValue, new JsPromptResult() {
                    public void confirm(String value) { result.confirm(value); }
                    public void cancel() { result.cancel(); }
                });
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(x5, title);
            }
        };
    }
}
