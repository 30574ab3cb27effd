package com.brivitro.families.ztofamilies;

import android.app.Application;

/** Sets up injection for the process: the service locator's services. */
public final class Injector {

    private static final Injector INSTANCE = new Injector();
    private Application application;

    public static Injector getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
