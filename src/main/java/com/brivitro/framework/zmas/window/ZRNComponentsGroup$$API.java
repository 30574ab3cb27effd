/*
 * Registers the key "ZRNComponentsGroup.has" with the ZMASWindowManager singleton. It is bound to
 * existsMethod on the class named by the string
 * com.brivitro.framework.zrn.zwindow.ZRNComponentsGroup, which sits outside this package.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 判断RN组件 API
 */
public class ZRNComponentsGroup$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "existsMethod";
        method.event = false;
        // This entry sets sync to true, matching "ZMUser.info".
        method.sync = true;
        ZMASWindowManager.getInstance().injectApi("ZRNComponentsGroup.has", new ZMASWindowApiClass("com.brivitro.framework.zrn.zwindow.ZRNComponentsGroup", method));
    }
}
