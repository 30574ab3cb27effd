/*
 * Hostname check that hands every call to the platform's default HttpsURLConnection verifier and
 * returns its result unchanged.
 */
package com.brivitro.sso.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * description：使用默认的域名校验器校验域名
 */
public class UnSafeHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
