package com.brivitro.router;

import com.brivitro.router.annotation.RouterMeat;

import java.util.HashMap;

/** A module's generated registry: puts its routes in the router's map, or injects its activities. */
public interface IRouter {
    default void addRouter(HashMap<String, RouterMeat> routerMap) {
    }

    default void injectActivity() {
    }
}
