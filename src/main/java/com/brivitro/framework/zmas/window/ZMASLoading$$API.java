/*
 * Registers the two ZMLoading entries on the ZMASLoading class, hidden to hiddenLoading and show
 * to showLoading. Both have event and sync false.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASLoading$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method1 = new ZMASWindowApiClass.Method();
        method1.name = "hiddenLoading";
        method1.event = false;
        method1.sync = false;
        // hidden is registered before show, and each key gets its own Method object.
        ZMASWindowManager.getInstance().injectApi("ZMLoading.hidden", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLoading", method1));

        ZMASWindowApiClass.Method method2 = new ZMASWindowApiClass.Method();
        method2.name = "showLoading";
        method2.event = false;
        method2.sync = false;
        // The target class is named by a string, so renaming that class must be copied into both
        // entries.
        ZMASWindowManager.getInstance().injectApi("ZMLoading.show", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLoading", method2));
    }
}
