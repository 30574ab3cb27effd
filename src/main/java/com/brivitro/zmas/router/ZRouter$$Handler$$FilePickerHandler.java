/*
 * Adds one route to the map passed to addRouter: a web page address key that resolves, as a
 * HANDLER, to DocumentBrowserHandler, with 0 as the last argument.
 */
package com.brivitro.zmas.router;

import com.brivitro.families.ztofamilies.DocumentBrowserHandler;
import com.brivitro.router.IRouter;
import com.brivitro.router.annotation.RouterMeat;
import com.brivitro.router.annotation.RouterType;

import java.util.HashMap;

public class ZRouter$$Handler$$FilePickerHandler implements IRouter {

    @Override
    public void addRouter(HashMap<String, RouterMeat> routerMap) {
        routerMap.put("https://lego.brivitro.com.cn/documentBrowser/index.html", RouterMeat.build(RouterType.HANDLER, DocumentBrowserHandler.class, 0));
    }
}
