package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

/**
 * The registration of ZMASFilePicker's annotated method, in the form of the others (the first
 * commit holds none for it).
 */
public class ZMASFilePicker$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        ZMASWindowApiClass.Method method = new ZMASWindowApiClass.Method();
        method.name = "show";
        method.event = false;
        method.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMDocument.show", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASFilePicker", method));
    }
}
