package com.brivitro.families.ztofamilies;

import android.app.Application;

/**
 * The application-wide part of the injection graph: what screens' components take from the
 * application.
 */
public class AppComponent {

    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
