package com.brivitro.families.ztofamilies;

import android.app.Application;

import okhttp3.OkHttpClient;

/** The app-wide objects that activity and fragment components are built on. */
public class AppComponent {

    private final Application application;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public AppComponent(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
