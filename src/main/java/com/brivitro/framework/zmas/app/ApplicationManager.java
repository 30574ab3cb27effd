package com.brivitro.framework.zmas.app;

import android.app.Application;

import java.io.File;

/** The application that the monitoring library runs in, and its files' folder. */
public final class ApplicationManager {

    private static final ApplicationManager INSTANCE = new ApplicationManager();

    private Application application;

    private ApplicationManager() {
    }

    public static ApplicationManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public File getFileDir() {
        return application.getFilesDir();
    }
}
