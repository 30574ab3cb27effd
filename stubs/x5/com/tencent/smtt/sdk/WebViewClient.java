// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): X5's page client, called
// by a platform WebViewClient that hands each event on.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.HttpAuthHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

/**
 * X5's page client: platformClient wraps it in a platform WebViewClient, which
 * WebView.setWebViewClient installs. Each event is handed on with the X5 view, and with X5-typed
 * requests, errors, responses and auth handlers wrapped around the platform's.
 */
public class WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) { }

    public void onPageFinished(WebView view, String url) { }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) { }

    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        handler.cancel();
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, com.tencent.smtt.export.external.interfaces.WebResourceResponse response) { }

    public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }

    public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return shouldInterceptRequest(view, request.getUrl().toString());
    }

    /** The browser's render process ended; true when the client dealt with it. */
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return false;
    }

    /** Why the render process ended. */
    public abstract static class RenderProcessGoneDetail {
        public abstract boolean didCrash();
    }

    android.webkit.WebViewClient platformClient(WebView x5) {
        WebViewClient client = this;
        return new android.webkit.WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(x5, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(x5, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(x5, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(x5, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                    android.webkit.WebResourceError error) {
                // This request is built from getUrl alone, so isForMainFrame keeps the interface
                // default of true even for a sub-resource. That differs from x5Request below and
                // from the X5 core, which both report the real frame.
                client.onReceivedError(x5, request::getUrl, new WebResourceError() {
                    public int getErrorCode() { return error.getErrorCode(); }
                    public CharSequence getDescription() { return error.getDescription(); }
                });
            }

            @Override
            public void onReceivedHttpError(android.webkit.WebView view, android.webkit.WebResourceRequest request,
                    android.webkit.WebResourceResponse response) {
                client.onReceivedHttpError(x5, x5Request(request), new com.tencent.smtt.export.external.interfaces.WebResourceResponse(
                        response.getMimeType(), response.getEncoding(), response.getStatusCode(), response.getReasonPhrase(),
                        response.getResponseHeaders(), response.getData()));
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view,
                    android.webkit.WebResourceRequest request) {
                com.tencent.smtt.export.external.interfaces.WebResourceResponse response = client.shouldInterceptRequest(x5, x5Request(request));
                // Only type, encoding and data reach the platform, so any status code, reason
                // phrase or headers on the X5 response are dropped, unlike X5, which serves them
                // with the resource.
                return response == null ? null : new android.webkit.WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
            }

            @Override
            public boolean onRenderProcessGone(android.webkit.WebView view, android.webkit.RenderProcessGoneDetail detail) {
                return client.onRenderProcessGone(x5, new RenderProcessGoneDetail() {
                    public boolean didCrash() { return detail.didCrash(); }
                });
            }

            @Override
            public void onReceivedHttpAuthRequest(android.webkit.WebView view, android.webkit.HttpAuthHandler handler,
                    String host, String realm) {
                client.onReceivedHttpAuthRequest(x5, new HttpAuthHandler() {
                    public boolean useHttpAuthUsernamePassword() { return handler.useHttpAuthUsernamePassword(); }
                    public void cancel() { handler.cancel(); }
                    public void proceed(String username, String password) { handler.proceed(username, password); }
                }, host, realm);
            }
        };
    }

    private static WebResourceRequest x5Request(android.webkit.WebResourceRequest request) {
        return new WebResourceRequest() {
            public Uri getUrl() { return request.getUrl(); }
            public boolean isForMainFrame() { return request.isForMainFrame(); }
        };
    }
}
