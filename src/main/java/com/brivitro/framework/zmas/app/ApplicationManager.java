package com.brivitro.framework.zmas.app;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.brivitro.framework.zmas.manager.task.ForegroundListener;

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

    public String getPackageName() {
        return application.getPackageName();
    }

    /** The app's page on top, or null. */
    public Activity getTopActivity() {
        return ForegroundListener.getTopActivity();
    }

    public String getString(int resId, Object... formatArgs) {
        return application.getString(resId, formatArgs);
    }

    /** Whether this is the app's own process (not one of its services' processes). */
    public boolean isMainProcess() {
        if (application == null) {
            return false;
        }
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : application.getPackageName();
        // a process whose name the system does not give is taken for the app's own
        return process == null || application.getPackageName().equals(process);
    }
}
