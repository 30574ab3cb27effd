package com.brivitro.families.ztofamilies;

import android.util.Log;

/** A Retrofit service on a base URL (ApiBuilder's), logging each call's request when asked to. */
public class ServiceFactory extends ApiBuilder {

    public ServiceFactory(String baseUrl) {
        super(baseUrl);
    }

    public ServiceFactory setEnableHttpLog(boolean enable) {
        if (enable) {
            addInterceptor(chain -> {
                Log.d("ServiceFactory", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        return this;
    }
}
