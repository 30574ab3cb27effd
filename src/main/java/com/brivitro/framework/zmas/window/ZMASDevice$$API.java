/*
 * Registers one bridge entry: the key ZMDevice.info maps to method deviceInfo on the ZMASDevice
 * window API class, with event false.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASDevice$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "deviceInfo";
        method.event = false;
        // sync is set true here, while the other registration classes alongside set it false.
        method.sync = true;
        ZMASWindowManager.getInstance().injectApi("ZMDevice.info", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASDevice", method));
    }
}
