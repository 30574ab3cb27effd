/*
 * Registers three ZMNotify entries on the ZMASNotify class, all with sync false. add maps to
 * notifyAdd, post to notifyPost and remove to notifyRemove.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASNotify$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        // Of the three entries, only add is flagged event true; post and remove are not.
        ZMASWindowApiClass.Method method1 = new ZMASWindowApiClass.Method();
        method1.name = "notifyAdd";
        method1.event = true;
        method1.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNotify.add", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNotify", method1));

        ZMASWindowApiClass.Method method2 = new ZMASWindowApiClass.Method();
        method2.name = "notifyPost";
        method2.event = false;
        method2.sync = false;
        // Each key here differs from its method only by the notify prefix and the capitalised
        // verb.
        ZMASWindowManager.getInstance().injectApi("ZMNotify.post", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNotify", method2));

        ZMASWindowApiClass.Method method3 = new ZMASWindowApiClass.Method();
        method3.name = "notifyRemove";
        method3.event = false;
        method3.sync = false;
        // Each key gets its own Method object, so changing one entry's flags leaves the others as
        // they are.
        ZMASWindowManager.getInstance().injectApi("ZMNotify.remove", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNotify", method3));
    }
}
