package com.brivitro.families.ztofamilies;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds a module's own Retrofit service on a base URL (a call may name a whole URL in its place):
 * its requests logged or not, a failed connection retried or not, and its timeout in seconds.
 */
public class HttpClientBuilder {

    private final String baseUrl;
    private boolean log;
    private boolean retry = true;
    private int timeoutSeconds = 10;

    public HttpClientBuilder(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public void configure(boolean log, boolean retry) {
        this.log = log;
        this.retry = retry;
    }

    public void setTimeout(int seconds) {
        timeoutSeconds = seconds;
    }

    public <T> T build(Class<T> service) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(retry)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        if (log) {
            client.addInterceptor(chain -> {
                Logger.log("HttpClientBuilder", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        return new Retrofit.Builder().baseUrl(baseUrl).client(client.build()).build().create(service);
    }
}
