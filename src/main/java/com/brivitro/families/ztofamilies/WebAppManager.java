package com.brivitro.families.ztofamilies;

import android.app.Application;

import com.brivitro.framework.webapp.WebFragment;

/**
 * The H5 container's set-up (started by WebAppOriginal): the page fragment class that its screens
 * show, and the app's share actions (none unless the app gives a provider).
 */
public final class WebAppManager {
    private static final WebAppManager INSTANCE = new WebAppManager();

    private Application application;
    private boolean debug;
    private Class<? extends WebFragment> fragmentClass = WebFragment.class;
    private ShareActionProvider shareActionProvider;

    public static WebAppManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app, boolean debug) {
        this.application = app;
        this.debug = debug;
    }

    public Class<? extends WebFragment> getFragmentClass() {
        return fragmentClass;
    }

    public Class<? extends WebFragment> getWebFragmentClass() {
        return fragmentClass;
    }

    public WebFragment createFragment() {
        try {
            return fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
        }
    }

    public ShareActionProvider getShareActionProvider() {
        return shareActionProvider;
    }
}
