/*
 * Registers two ZMLink entries on the ZMASLink class. openWithCallback maps to
 * openLinkWithCallback with event true, and open maps to openLink with event false; sync is false
 * for both.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASLink$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method1 = new ZMASWindowApiClass.Method();
        method1.name = "openLinkWithCallback";
        // Of the two entries, only the callback variant is flagged as an event.
        method1.event = true;
        method1.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMLink.openWithCallback", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLink", method1));

        ZMASWindowApiClass.Method method2 = new ZMASWindowApiClass.Method();
        method2.name = "openLink";
        method2.event = false;
        method2.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMLink.open", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLink", method2));
    }
}
