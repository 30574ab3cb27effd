/*
 * Builds a new Retrofit on every call; the single shared instance holds no state of its own.
 */
package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Retrofit on a base URL and the app's HTTP client, answering on the main thread. */
public final class RetrofitProvider {

    private static final RetrofitProvider INSTANCE = new RetrofitProvider();

    private RetrofitProvider() {
    }

    public static RetrofitProvider getInstance() {
        return INSTANCE;
    }

    public Retrofit createRetrofit(String baseUrl, OkHttpClient client) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        // A missing trailing slash is added because Retrofit rejects base URLs without one, so
        // "x/api" becomes "x/api/". Callbacks are posted to the main looper, so they run on the UI
        // thread.
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .callbackExecutor(mainThread::post)
                .client(client)
                .build();
    }
}
