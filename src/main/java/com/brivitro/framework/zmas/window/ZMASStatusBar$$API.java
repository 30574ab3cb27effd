/*
 * Registers two status bar keys with the ZMASWindowManager singleton. "ZMStatusBar.hidden" maps to
 * statusBarHidden and "ZMStatusBar.setStyle" maps to statusBarStyle, both on the class named by
 * the string com.brivitro.framework.zmas.window.api.ZMASStatusBar.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 状态栏控制 Api
 */
public class ZMASStatusBar$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method;
        method = new ZMASWindowApiClass.Method();
        method.name = "statusBarHidden";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMStatusBar.hidden", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASStatusBar", method));

        // The setStyle key gets its own Method object rather than sharing the first descriptor.
        // Both entries leave event and sync false.
        method = new ZMASWindowApiClass.Method();
        method.name = "statusBarStyle";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMStatusBar.setStyle", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASStatusBar", method));
    }
}
