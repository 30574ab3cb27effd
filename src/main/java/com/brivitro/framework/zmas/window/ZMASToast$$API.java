package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * Toast Api
 */
public class ZMASToast$$API implements IZMASWindowApi {

    /**
     * Registers one call, "ZMToast.show", backed by showToast.
     */
    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "showToast";
        method.event = false;
        // sync is false; only the user info and RN component calls set it true.
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMToast.show", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASToast", method));
    }
}
