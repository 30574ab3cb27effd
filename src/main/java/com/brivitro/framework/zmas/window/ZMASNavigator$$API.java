/*
 * Registers fifteen ZMNavigator bridge entries, each pointing at the ZMASNavigator window API
 * class with sync false. Six of them, the button setters and adders (setLeftButton,
 * setLeftButtons, addLeftButton, setRightButton, setRightButtons, addRightButton), are flagged
 * event true. The other nine, covering title, colours, hiding, pan gesture, page removal and
 * closing, are flagged event false. Keys and Java method names often differ, so a search by one
 * will not find the other.
 */
package com.brivitro.framework.zmas.window;

import com.brivitro.framework.zmas.window.annotation.ZMASWindowApiClass;
import com.brivitro.framework.zmas.window.manager.IZMASWindowApi;
import com.brivitro.framework.zmas.window.manager.ZMASWindowManager;

public class ZMASNavigator$$API implements IZMASWindowApi {

    @Override
    public void inject() {
        // disablePanGR maps to setDisablePanGR, and the PanGR suffix stands as it is in both
        // names.
        ZMASWindowApiClass.Method method1 = new ZMASWindowApiClass.Method();
        method1.name = "setDisablePanGR";
        method1.event = false;
        method1.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.disablePanGR", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method1));

        // The plural setLeftButtons maps to leftButtons and is an event entry, like every button
        // entry in this class.
        ZMASWindowApiClass.Method method2 = new ZMASWindowApiClass.Method();
        method2.name = "leftButtons";
        method2.event = true;
        method2.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.setLeftButtons", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method2));

        // setBackgroundColor maps to backgroundColor, a method name without the set prefix, as
        // titleColor does below.
        ZMASWindowApiClass.Method method3 = new ZMASWindowApiClass.Method();
        method3.name = "backgroundColor";
        method3.event = false;
        method3.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.setBackgroundColor", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method3));

        // setRightButton maps to the singular rightButton with event true, and setRightButtons
        // below maps to the plural rightButtons.
        ZMASWindowApiClass.Method method4 = new ZMASWindowApiClass.Method();
        method4.name = "rightButton";
        method4.event = true;
        method4.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.setRightButton", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method4));

        // removeFrontPage maps to removePage, so the word front appears only in the key.
        ZMASWindowApiClass.Method method5 = new ZMASWindowApiClass.Method();
        method5.name = "removePage";
        method5.event = false;
        method5.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.removeFrontPage", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method5));

        // hidden maps to navigatorHidden with event false.
        ZMASWindowApiClass.Method method6 = new ZMASWindowApiClass.Method();
        method6.name = "navigatorHidden";
        method6.event = false;
        method6.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.hidden", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method6));

        // addLeftButton uses the same name in its key and its method and is flagged event true.
        ZMASWindowApiClass.Method method7 = new ZMASWindowApiClass.Method();
        method7.name = "addLeftButton";
        method7.event = true;
        method7.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.addLeftButton", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method7));

        ZMASWindowApiClass.Method method8 = new ZMASWindowApiClass.Method();
        method8.name = "rightButtons";
        method8.event = true;
        method8.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.setRightButtons", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method8));

        // setTitle maps to setNavigatorTitle.
        ZMASWindowApiClass.Method method9 = new ZMASWindowApiClass.Method();
        method9.name = "setNavigatorTitle";
        method9.event = false;
        method9.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.setTitle", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method9));

        // dismiss and close, registered below, map to two separate methods, dismissActivity and
        // closeActivity, and neither is an event.
        ZMASWindowApiClass.Method method10 = new ZMASWindowApiClass.Method();
        method10.name = "dismissActivity";
        method10.event = false;
        method10.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.dismiss", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method10));

        // setTitleColor maps to titleColor.
        ZMASWindowApiClass.Method method11 = new ZMASWindowApiClass.Method();
        method11.name = "titleColor";
        method11.event = false;
        method11.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.setTitleColor", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method11));

        // setLeftButton maps to leftButton, which is separate from the plural leftButtons entry
        // registered earlier.
        ZMASWindowApiClass.Method method12 = new ZMASWindowApiClass.Method();
        method12.name = "leftButton";
        method12.event = true;
        method12.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.setLeftButton", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method12));

        // popToRoot maps to toMain, whose name shares nothing with its key.
        ZMASWindowApiClass.Method method13 = new ZMASWindowApiClass.Method();
        method13.name = "toMain";
        method13.event = false;
        method13.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.popToRoot", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method13));

        // addRightButton mirrors addLeftButton: the key and the method share one name, and event
        // is true.
        ZMASWindowApiClass.Method method14 = new ZMASWindowApiClass.Method();
        method14.name = "addRightButton";
        method14.event = true;
        method14.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.addRightButton", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method14));

        // close is the last of the fifteen entries and maps to closeActivity.
        ZMASWindowApiClass.Method method15 = new ZMASWindowApiClass.Method();
        method15.name = "closeActivity";
        method15.event = false;
        method15.sync = false;
        ZMASWindowManager.getInstance().injectApi("ZMNavigator.close", new ZMASWindowApiClass("com.brivitro.framework.zmas.window.api.ZMASNavigator", method15));
    }
}
