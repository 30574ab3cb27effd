/*
 * Registers one bridge entry: the key ZMActionSheet.show maps to method showAlert on the
 * ZMASActionSheet window API class, with event and sync both false.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASActionSheet$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "showAlert";
        method.event = false;
        method.sync = false;
        // The target class is named by a string, so renaming that class must be mirrored here.
        ZMASWindowManager.getInstance().injectApi("ZMActionSheet.show", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASActionSheet", method));
    }
}
