package com.brivitro.families.ztofamilies.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.DeviceUtil2;

/**
 * The app's real Application, created by the hot-fix stub (SophixStubApplication) in its place:
 * the process-wide instance and context, the app component and the device checks.
 */
public class App extends Application {

    public static Context context;
    public static App instance;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        appComponent = new AppComponent(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context getContext() {
        return context;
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

    /** A handheld terminal with a built-in scanner. */
    public static boolean isPdaDevice() {
        return DeviceUtil2.isPda();
    }

    public static boolean isPda() {
        return isPdaDevice();
    }

    /** The serial-number login is available on PDA terminals only. */
    public static boolean isAvailable() {
        return isPdaDevice();
    }

    public static boolean isDebug() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugMode() {
        return isDebug();
    }
}
