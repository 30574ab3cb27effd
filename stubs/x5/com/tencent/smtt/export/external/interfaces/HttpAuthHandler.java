package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the X5 web view SDK (not served here): answers an HTTP auth request. */
public class HttpAuthHandler {
    private final android.webkit.HttpAuthHandler handler;

    public HttpAuthHandler(android.webkit.HttpAuthHandler handler) {
        this.handler = handler;
    }

    public boolean useHttpAuthUsernamePassword() {
        return handler.useHttpAuthUsernamePassword();
    }

    public void cancel() {
        handler.cancel();
    }

    public void proceed(String username, String password) {
        handler.proceed(username, password);
    }
}
