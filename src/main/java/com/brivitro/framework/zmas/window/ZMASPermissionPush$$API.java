/*
 * Registers "ZMPushPermission.request" and "ZMPushPermission.check" with the ZMASWindowManager
 * singleton. They point at applyPermission and checkPermission on the class identified by the
 * string com.brivitro.framework.zmas.window.api.ZMASPermissionPush.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 推送权限 api
 */
public class ZMASPermissionPush$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method;
        method = new ZMASWindowApiClass.Method();
        method.name = "applyPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMPushPermission.request", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionPush", method));

        // The check entry is given its own Method instance, distinct from the request entry's. Its
        // event and sync flags are false.
        method = new ZMASWindowApiClass.Method();
        method.name = "checkPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMPushPermission.check", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionPush", method));
    }
}
