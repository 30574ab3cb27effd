// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): answers a page's HTTP
// authentication request.
package com.tencent.smtt.export.external.interfaces;

public interface HttpAuthHandler {
    boolean useHttpAuthUsernamePassword();

    void cancel();

    void proceed(String username, String password);
}
