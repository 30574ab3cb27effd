/*
 * Registers two ZMCameraPermission entries on the ZMASPermissionCamera class, request to
 * applyPermission and check to checkPermission. Both have event and sync false.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASPermissionCamera$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method1 = new ZMASWindowApiClass.Method();
        method1.name = "applyPermission";
        method1.event = false;
        method1.sync = false;
        // The method names match the Bluetooth permission entries; only the ZMCameraPermission key
        // prefix and the class string differ.
        ZMASWindowManager.getInstance().injectApi("ZMCameraPermission.request", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionCamera", method1));

        ZMASWindowApiClass.Method method2 = new ZMASWindowApiClass.Method();
        method2.name = "checkPermission";
        method2.event = false;
        method2.sync = false;
        // check maps to checkPermission, with neither the event flag nor the sync flag set.
        ZMASWindowManager.getInstance().injectApi("ZMCameraPermission.check", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionCamera", method2));
    }
}
