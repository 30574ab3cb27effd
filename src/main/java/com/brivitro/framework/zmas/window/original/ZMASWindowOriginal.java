/*
 * Adapts the ZMASWindow singleton to the IOriginal service interface: it reports a fixed name and,
 * on init, sets logging and then initializes ZMASWindow with the application.
 */
package com.brivitro.framework.zmas.window.original;

import android.app.Application;

import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.framework.zmas.window.ZMASWindow;

import java.util.Map;

/**
 * @description: ZMASWindow 的 IOriginal 服务适配
 */
public class ZMASWindowOriginal implements IOriginal {

    @Override
    public String getName() {
        return "ZMASWindow";
    }


    @Override
    public void init(Application application, String level, int logLevel) throws Throwable {

        // Logging is turned on only when logLevel is 0 or 1; any other value, such as 3, turns it
        // off.
        ZMASWindow.getInstance().enableLog(logLevel == 0 || logLevel == 1);
        ZMASWindow.getInstance().init(application);
    }


    @Override
    public void setConfigParameters(Map<String, Object> params) throws Throwable {

    }

}
