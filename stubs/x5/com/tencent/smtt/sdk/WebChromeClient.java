// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): X5's chrome client,
// called by a platform WebChromeClient that hands its prompts and page titles on.
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;

/**
 * X5's chrome client, reduced to the callbacks shown: platformClient wraps it in a platform
 * WebChromeClient, which WebView.setWebChromeClient installs. Each platform call is handed on with
 * the X5 view in place of the platform's, and callbacks not overridden there keep the platform's
 * defaults.
 */
public class WebChromeClient {

    /** What a page's file input asks for: its accepted types and mode (0 one file, 1 several). */
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();

        public abstract int getMode();
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    public void onShowCustomView(android.view.View view, com.tencent.smtt.export.external.interfaces.IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public boolean onConsoleMessage(com.tencent.smtt.export.external.interfaces.ConsoleMessage message) {
        return false;
    }

    android.webkit.WebChromeClient platformClient(WebView x5) {
        WebChromeClient client = this;
        return new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(x5, newProgress);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback,
                    android.webkit.WebChromeClient.FileChooserParams params) {
                return client.onShowFileChooser(x5, callback::onReceiveValue, new com.tencent.smtt.sdk.WebChromeClient.FileChooserParams() {
                    @Override
                    public String[] getAcceptTypes() {
                        return params.getAcceptTypes();
                    }

                    @Override
                    public int getMode() {
                        return params.getMode();
                    }
                });
            }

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

            @Override
            public void onShowCustomView(android.view.View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
                client.onShowCustomView(view, callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public boolean onConsoleMessage(android.webkit.ConsoleMessage message) {
                // Only ERROR keeps its level here, and TIP, WARNING and DEBUG all arrive as LOG,
                // unlike the X5 core, which reports the page's own level.
                return client.onConsoleMessage(new com.tencent.smtt.export.external.interfaces.ConsoleMessage(message.message(),
                        message.messageLevel() == android.webkit.ConsoleMessage.MessageLevel.ERROR
                                ? com.tencent.smtt.export.external.interfaces.ConsoleMessage.MessageLevel.ERROR
                                : com.tencent.smtt.export.external.interfaces.ConsoleMessage.MessageLevel.LOG));
            }
        };
    }
}
