/*
 * Registers two ZMBluetoothPermission entries on the ZMASPermissionBluetooth class, request to
 * applyPermission and check to checkPermission. Both have event and sync false.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASPermissionBluetooth$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method1 = new ZMASWindowApiClass.Method();
        method1.name = "applyPermission";
        method1.event = false;
        method1.sync = false;
        // The method names applyPermission and checkPermission also appear in the camera
        // permission registrations, so only the key prefix and the class string tell them apart.
        ZMASWindowManager.getInstance().injectApi("ZMBluetoothPermission.request", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionBluetooth", method1));

        ZMASWindowApiClass.Method method2 = new ZMASWindowApiClass.Method();
        method2.name = "checkPermission";
        method2.event = false;
        method2.sync = false;
        // check is registered after request, and each has its own Method object.
        ZMASWindowManager.getInstance().injectApi("ZMBluetoothPermission.check", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPermissionBluetooth", method2));
    }
}
