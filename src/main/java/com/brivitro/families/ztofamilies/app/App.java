package com.brivitro.families.ztofamilies.app;

/**
 * The application. Smallest form that the rest of part 01 needs (its instance); the start path
 * (wt-01a) writes it in full.
 */
public class App extends android.app.Application {

    public static App instance;

    public static App getInstance() {
        return instance;
    }

    public static App o() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
