/*
 * Registers "ZMPhotoPermission.request" and "ZMPhotoPermission.check" with the ZMASWindowManager
 * singleton. They are bound to applyPermission and checkPermission on the class named by the
 * string com.brivitro.framework.zmas.window.api.ZMASPermissionPhoto.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 相册权限 api
 */
public class ZMASPermissionPhoto$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method;
        method = new ZMASWindowApiClass.Method();
        method.name = "applyPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMPhotoPermission.request", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionPhoto", method));

        // A separate Method object is created for the check key so the two registrations do not
        // share a descriptor. Both keep event and sync false.
        method = new ZMASWindowApiClass.Method();
        method.name = "checkPermission";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMPhotoPermission.check", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionPhoto", method));
    }
}
