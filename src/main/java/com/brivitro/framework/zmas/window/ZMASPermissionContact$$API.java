/*
 * Registers the keys "ZMContactPermission.request" and "ZMContactPermission.check" with the
 * ZMASWindowManager singleton. They map to applyPermission and checkPermission on the class named
 * by the string com.brivitro.framework.zmas.window.api.ZMASPermissionContact.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 通讯录权限 api
 */
public class ZMASPermissionContact$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method;
        method = new ZMASWindowApiClass.Method();
        method.name = "applyPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMContactPermission.request", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionContact", method));

        // Each key gets a freshly built Method rather than sharing one descriptor object. Both
        // entries leave event and sync false.
        method = new ZMASWindowApiClass.Method();
        method.name = "checkPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMContactPermission.check", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionContact", method));
    }
}
