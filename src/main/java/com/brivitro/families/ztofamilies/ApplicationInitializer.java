package com.brivitro.families.ztofamilies;

import android.app.Application;

import com.brivitro.framework.zmas.feedback.GlideLoader;

/** Sets up the pictures' pages (the previewer) with the application and the engine that loads their pictures. */
public final class ApplicationInitializer {

    private static final ApplicationInitializer INSTANCE = new ApplicationInitializer();

    private Application application;
    private ImageLoadEngine imageLoadEngine = new GlideLoader();

    private ApplicationInitializer() {
    }

    public static ApplicationInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        this.imageLoadEngine = new GlideLoader();
    }

    public ImageLoadEngine getImageLoadEngine() {
        return imageLoadEngine;
    }
}
