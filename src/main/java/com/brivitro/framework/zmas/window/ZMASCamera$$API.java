/*
 * Registers one bridge entry: the key ZMCamera.call maps to method show on the ZMASCamera window
 * API class, with event and sync both false.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASCamera$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "show";
        method.event = false;
        method.sync = false;
        // The target class is named by a string, so renaming that class must be mirrored here.
        ZMASWindowManager.getInstance().injectApi("ZMCamera.call", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASCamera", method));
    }
}
