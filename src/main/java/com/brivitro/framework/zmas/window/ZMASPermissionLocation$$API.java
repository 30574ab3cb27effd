/*
 * Registers "ZMLocationPermission.request" and "ZMLocationPermission.check" with the
 * ZMASWindowManager singleton. They map to applyPermission and checkPermission on the class given
 * by the string com.brivitro.framework.zmas.window.api.ZMASPermissionLocation.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 位置权限 api
 */
public class ZMASPermissionLocation$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method;
        method = new ZMASWindowApiClass.Method();
        method.name = "applyPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMLocationPermission.request", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionLocation", method));

        // A new Method is built for the second key, so each registration holds its own descriptor
        // object; event and sync stay false for both.
        method = new ZMASWindowApiClass.Method();
        method.name = "checkPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMLocationPermission.check", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionLocation", method));
    }
}
