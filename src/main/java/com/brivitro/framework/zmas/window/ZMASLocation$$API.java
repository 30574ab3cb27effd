/*
 * Registers one bridge entry: the key ZMLocation.get maps to method showLoading on the
 * ZMASLocation window API class, with event and sync both false.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASLocation$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "showLoading";
        method.event = false;
        method.sync = false;
        // The key and the method name differ. Callers use ZMLocation.get, while the registered
        // method name stays showLoading.
        ZMASWindowManager.getInstance().injectApi("ZMLocation.get", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLocation", method));
    }
}
