/*
 * Registers three keys with the ZMASWindowManager singleton, all targeting the class named by the
 * string com.brivitro.framework.zmas.window.api.ZMASStore. "ZMStore.set" maps to setStore,
 * "ZMStore.get" to getStore and "ZMStore.remove" to removeStore.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 本地存储存储 API
 */
public class ZMASStore$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method;
        method = new ZMASWindowApiClass.Method();
        method.name = "setStore";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMStore.set", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASStore", method));

        // A new Method is built before each registration, so the three keys hold three separate
        // descriptor objects.
        method = new ZMASWindowApiClass.Method();
        method.name = "getStore";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMStore.get", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASStore", method));

        method = new ZMASWindowApiClass.Method();
        method.name = "removeStore";
        // As with the set and get entries, event and sync are false here.
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMStore.remove", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASStore", method));
    }
}
