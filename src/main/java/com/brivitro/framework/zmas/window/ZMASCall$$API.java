/*
 * Registers one bridge entry: the key ZMCall.call maps to method callLink on the ZMASCall window
 * API class, with event and sync both false.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASCall$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "callLink";
        method.event = false;
        method.sync = false;
        // The target class is named by a string, so renaming that class must be mirrored here.
        ZMASWindowManager.getInstance().injectApi("ZMCall.call", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASCall", method));
    }
}
