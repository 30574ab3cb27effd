/*
 * Registers the single key "ZMPicker.show" with the ZMASWindowManager singleton. The key is bound
 * to a method on the class named by the string com.brivitro.framework.zmas.window.api.ZMASPicker.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 选择器 API
 */
public class ZMASPicker$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        // The key ends in show but maps to the method showAlert. The key string and the method
        // name are set independently.
        method.name = "showAlert";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMPicker.show", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPicker", method));
    }
}
