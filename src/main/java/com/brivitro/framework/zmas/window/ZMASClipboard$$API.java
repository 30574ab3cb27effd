/*
 * Registers two ZMClipboard entries on the ZMASClipboard class, set to copy and get to query. Both
 * have event and sync false.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASClipboard$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        // Each key gets its own Method object, so changing one entry's name or flags leaves the
        // other as it is.
        ZMASWindowApiClass.Method method1 = new ZMASWindowApiClass.Method();
        method1.name = "copy";
        method1.event = false;
        method1.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMClipboard.set", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASClipboard", method1));

        ZMASWindowApiClass.Method method2 = new ZMASWindowApiClass.Method();
        method2.name = "query";
        method2.event = false;
        method2.sync = false;
        // get maps to query and set maps to copy, so the key verbs don't match the Java method
        // names.
        ZMASWindowManager.getInstance().injectApi("ZMClipboard.get", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASClipboard", method2));
    }
}
