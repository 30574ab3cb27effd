package com.brivitro.families.ztofamilies.app;

import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.DaoMaster;
import com.brivitro.families.ztofamilies.DaoSession;

/**
 * The application. Smallest form that the rest of part 01 needs (its instance); the start path
 * (wt-01a) writes it in full.
 */
public class App extends android.app.Application {

    public static App instance;
    public AppComponent appComponent;
    public DaoSession daoSession;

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

    /** The session on the app's local database (DaoMaster's tables), opened on first use. */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "families.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    @Override
    public void onCreate() {
        instance = this;
        appComponent = new AppComponent(this);
        super.onCreate();
    }
}
