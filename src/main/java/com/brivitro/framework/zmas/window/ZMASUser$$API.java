/*
 * Registers the single key "ZMUser.info" with the ZMASWindowManager singleton. It is bound to the
 * userInfo method of the class named by the string
 * com.brivitro.framework.zmas.window.api.ZMASUser.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * 用户相关
 */
public class ZMASUser$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "userInfo";
        method.event = false;
        // sync is true here, unlike most registrations in this package, which set it false.
        method.sync = true;
        ZMASWindowManager.getInstance().injectApi("ZMUser.info", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASUser", method));
    }
}
