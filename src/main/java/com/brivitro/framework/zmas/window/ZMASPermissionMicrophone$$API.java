/*
 * Registers "ZMMicrophonePermission.request" and "ZMMicrophonePermission.check" with the
 * ZMASWindowManager singleton. The request key points at applyPermission and the check key at
 * checkPermission on the class named by the string
 * com.brivitro.framework.zmas.window.api.ZMASPermissionMicrophone.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 麦克风权限 api
 */
public class ZMASPermissionMicrophone$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method;
        method = new ZMASWindowApiClass.Method();
        method.name = "applyPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMMicrophonePermission.request", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionMicrophone", method));

        // The check key gets its own Method instance instead of reusing the one registered above.
        // Its event and sync flags are both false.
        method = new ZMASWindowApiClass.Method();
        method.name = "checkPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMMicrophonePermission.check", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionMicrophone", method));
    }
}
