/*
 * Adapts the router to the framework's IOriginal module contract under the name "ZRouter". init
 * only hands the application to ZRouter.init, and config parameters are ignored.
 */
package com.brivitro.router.original;

import android.app.Application;

import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.router.ZRouter;

import java.util.Map;

public class ZRouterOriginal implements IOriginal {

    @Override
    public String getName() {
        return "ZRouter";
    }

    @Override
    public void init(Application app, String env, int environment) {
        ZRouter.init(app);
    }

    @Override
    public void setConfigParameters(Map<String, Object> params) {

    }

}
