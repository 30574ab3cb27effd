package com.brivitro.families.ztofamilies;

import android.app.Application;

import com.brivitro.router.original.ZRouterOriginal;

/** The app's set-up at start: its router. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void init(Application application) {
        new ZRouterOriginal().init(application, null, 0);
    }
}
