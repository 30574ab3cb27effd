/*
 * Adds four routes to the map passed to addRouter: three custom-scheme keys resolve as ACTIVITY
 * entries to web container screens, and one web page address resolves as a HANDLER to WebHandler.
 */
package com.brivitro.zmas.router;

import com.brivitro.families.ztofamilies.WebHandler;
import com.brivitro.framework.webapp.WebActivity;
import com.brivitro.framework.webapp.WebPopActivity;
import com.brivitro.framework.webapp.about.MiniAppAboutActivity;
import com.brivitro.router.IRouter;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

public class ZRouter$$Module$$webapp implements IRouter {

    @Override
    public void addRouter(HashMap<String, RouterMeat> routerMap) {
        routerMap.put("zmas://com.brivitro.webapp/pop", RouterMeat.build(RouterType.ACTIVITY, WebPopActivity.class, 0));
        routerMap.put("https://h5.m.zto.cn/web/index.html", RouterMeat.build(RouterType.HANDLER, WebHandler.class, 0));
        routerMap.put("zmas://com.brivitro.webapp/mini/about", RouterMeat.build(RouterType.ACTIVITY, MiniAppAboutActivity.class, 0));
        // The bare scheme-and-host key is a separate HashMap entry from the longer keys above, so
        // the order of these puts does not matter.
        routerMap.put("zmas://com.brivitro.webapp", RouterMeat.build(RouterType.ACTIVITY, WebActivity.class, 0));
    }
}
