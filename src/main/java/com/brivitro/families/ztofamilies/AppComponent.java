package com.brivitro.families.ztofamilies;

import android.app.Application;

import okhttp3.OkHttpClient;

/**
 * The application-wide part of the injection graph: what screens' components take from the
 * application.
 */
public class AppComponent {

    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    public final OkHttpClient okHttpClient = new OkHttpClient();

    public Application getApplication() {
        return application;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
