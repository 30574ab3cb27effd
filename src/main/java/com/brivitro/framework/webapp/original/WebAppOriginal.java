/*
 * Registers the web-app module under the name "WebApp", starts the shared WebAppManager on init
 * with a flag that is true when env is 0 or 1, and ignores configuration parameters.
 */
package com.brivitro.framework.webapp.original;

import android.app.Application;

import androidx.annotation.Keep;

import com.brivitro.families.ztofamilies.WebAppManager;
import com.brivitro.framework.original.core.IOriginal;

import java.util.Map;

@Keep
public class WebAppOriginal implements IOriginal {

    @Override
    public String getName() {
        return "WebApp";
    }

    @Override
    public void init(Application app, String appCode, int env) throws Throwable {
        WebAppManager.getInstance().init(app, env == 0 || 1 == env);
    }

    @Override
    public void setConfigParameters(Map<String, Object> map) throws Throwable {}

}
