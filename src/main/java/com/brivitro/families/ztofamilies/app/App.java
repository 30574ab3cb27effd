package com.brivitro.families.ztofamilies.app;

import com.brivitro.families.ztofamilies.AppComponent;
import com.brivitro.families.ztofamilies.DaoMaster;
import com.brivitro.families.ztofamilies.DaoSession;
import com.brivitro.families.ztofamilies.provider.factory.LollipopBitmapMemoryCacheParamsSupplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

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
        // Images (SimpleDraweeView): the pipeline in Java only, its memory cache sized to the device
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setBitmapMemoryCacheParamsSupplier(new LollipopBitmapMemoryCacheParamsSupplier(this))
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        super.onCreate();
    }
}
