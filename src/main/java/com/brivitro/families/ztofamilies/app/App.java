package com.brivitro.families.ztofamilies.app;

import com.brivitro.families.ztofamilies.AppComponent;

/**
 * The application. Smallest form that the rest of part 01 needs (its instance); the start path
 * (wt-01a) writes it in full.
 */
public class App extends android.app.Application {

    public static App instance;
    public AppComponent appComponent;

    public static App getInstance() {
        return instance;
    }

    public static App o() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AppComponent l() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        instance = this;
        appComponent = new AppComponent(this);
        super.onCreate();
    }
}
