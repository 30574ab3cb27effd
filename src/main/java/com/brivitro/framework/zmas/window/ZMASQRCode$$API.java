/*
 * Registers the single key "ZMQRCode.create" with the ZMASWindowManager singleton. It is bound to
 * the createQRCode method of the class named by the string
 * com.brivitro.framework.zmas.window.api.ZMASQRCode.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * QRCode Api
 */
public class ZMASQRCode$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "createQRCode";
        // Event and sync are both false for this entry.
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMQRCode.create", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASQRCode", method));
    }
}
