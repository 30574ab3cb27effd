/*
 * Collects a base URL, headers and interceptors. Each call to create then builds a new OkHttp
 * client and Retrofit instance with them and returns the service's implementation.
 */
package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds a Retrofit service on a base URL, with the headers and interceptors that it is given. */
public class ApiBuilder {

    public final String baseUrl;
    public final List<Interceptor> interceptors = new ArrayList<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    public ApiBuilder(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public ApiBuilder addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public ApiBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public <T> T create(Class<T> service) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // The header interceptor runs first and reads the map on every request, so headers added
        // after create still reach later calls. Interceptors added after create do not. header()
        // replaces any request header of the same name.
        client.addInterceptor(chain -> {
            okhttp3.Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        });
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        // answers are handed to the main thread that runs now
        Handler mainThread = new Handler(Looper.getMainLooper());
        // Gson turns bodies into objects, and the RxJava2 adapter lets a service method return an
        // RxJava type as well as a Call.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
