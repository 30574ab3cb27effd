/*
 * Builds the socket factory and trust manager for an HTTPS client from optional X.509 certificate
 * streams and an optional BKS client key store. The certificates fill an in-memory key store
 * behind the trust manager; with none, the platform's default trusted certificates apply. The
 * SSLContext then pairs that one trust manager with any client key managers, and any set-up
 * failure is rethrown unchecked.
 */
package com.brivitro.framework.network.https;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The SSL set-up of the in-house network library's clients: the certificates given (or the
 * system's when none are), and a client key when one is given.
 */
public class HttpsUtils {

    /**
     * The factory and the trust manager its context was built with, handed over together so a
     * client can configure both from one call.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trusted = null;
            if (certificates != null) {
                trusted = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty store; entries cannot be added to a store that was
                // never loaded.
                trusted.load(null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    Certificate certificate = factory.generateCertificate(certificates[i]);
                    // Each certificate's alias is its index, so three streams become "0", "1" and
                    // "2"; an empty array leaves the store with no entries.
                    trusted.setCertificateEntry(String.valueOf(i), certificate);
                }
            }
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null store here makes the factory fall back to the system's default trusted
            // certificates.
            trustFactory.init(trusted);
            KeyManager[] keyManagers = null;
            // Client keys are read only when both the store and its password are given; the same
            // password opens the store and its keys.
            if (bksFile != null && password != null) {
                KeyStore client = KeyStore.getInstance("BKS");
                client.load(bksFile, password.toCharArray());
                KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyFactory.init(client, password.toCharArray());
                keyManagers = keyFactory.getKeyManagers();
            }
            SSLParams params = new SSLParams();
            for (TrustManager manager : trustFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    // When more than one X509 manager is returned, the last one is kept.
                    params.trustManager = (X509TrustManager) manager;
                }
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = context.getSocketFactory();
            return params;
        } catch (GeneralSecurityException | java.io.IOException e) {
            // Both checked kinds of failure surface to the caller as one unchecked exception that
            // wraps the cause.
            throw new IllegalStateException(e);
        }
    }
}
