/*
 * Registers the single key "ZMPhoto.show" with the ZMASWindowManager singleton. It resolves to the
 * showPhoto method of the class named by the string
 * com.brivitro.framework.zmas.window.api.ZMASPhoto.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 相册选择 API
 */
public class ZMASPhoto$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "showPhoto";
        // This entry has both flags false.
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMPhoto.show", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASPhoto", method));
    }
}
