/*
 * Registers six lifecycle bridge entries, all pointing at the ZMASLifeCycle window API class and
 * all flagged event true and sync false. Each key under ZMLifeCycle is paired with a Java method
 * name that differs from it. Page keys such as viewWillAppear map to methods with an activity
 * prefix, and the app-level keys map to appDidBecomeActive and appDidEnterBackground.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASLifeCycle$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        // A fresh Method is built for each key. Reusing one would pass the same mutable object to
        // every ZMASWindowApiClass constructor.
        ZMASWindowApiClass.Method method1 = new ZMASWindowApiClass.Method();
        method1.name = "activityWillAppear";
        method1.event = true;
        method1.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMLifeCycle.viewWillAppear", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLifeCycle", method1));

        ZMASWindowApiClass.Method method2 = new ZMASWindowApiClass.Method();
        method2.name = "activityDidDisappear";
        method2.event = true;
        method2.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMLifeCycle.viewDidDisappear", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLifeCycle", method2));

        ZMASWindowApiClass.Method method3 = new ZMASWindowApiClass.Method();
        method3.name = "activityWillDisappear";
        method3.event = true;
        method3.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMLifeCycle.viewWillDisappear", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLifeCycle", method3));

        ZMASWindowApiClass.Method method5 = new ZMASWindowApiClass.Method();
        method5.name = "appDidBecomeActive";
        method5.event = true;
        method5.sync = false;
        // These are the application-level entries: the keys drop the view prefix and the methods
        // keep the app prefix, unlike the page entries above.
        ZMASWindowManager.getInstance().injectApi("ZMLifeCycle.didBecomeActive", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLifeCycle", method5));

        ZMASWindowApiClass.Method method6 = new ZMASWindowApiClass.Method();
        method6.name = "appDidEnterBackground";
        method6.event = true;
        method6.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMLifeCycle.didEnterBackground", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLifeCycle", method6));

        ZMASWindowApiClass.Method method7 = new ZMASWindowApiClass.Method();
        method7.name = "activityDidAppear";
        method7.event = true;
        method7.sync = false;
        // viewDidAppear is registered last, after the app-level entries, and maps to
        // activityDidAppear.
        ZMASWindowManager.getInstance().injectApi("ZMLifeCycle.viewDidAppear", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASLifeCycle", method7));
    }
}
