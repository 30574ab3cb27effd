/*
 * Connects the window API to the IOriginal life cycle. init hands the application to
 * ZMASWindowApiManager, login turns the user info into a map, and logout passes an empty map.
 * appKey, env and the config parameters are ignored.
 */
package com.brivitro.framework.zmas.window.api.original;

import android.app.Application;

import com.brivitro.families.ztofamilies.JsonConverter;
import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;

import java.util.HashMap;
import java.util.Map;

public class ZMASWindowApiOriginal implements IOriginal {
    @Override
    public void init(Application application, String appKey, int env) throws Throwable {
        ZMASWindowApiManager.getInstance().init(application);
    }

    @Override
    public String getName() {
        return "ZMASWindowApi";
    }

    @Override
    public void setConfigParameters(Map<String, Object> parameters) throws Throwable {
    }

    @Override
    public void login(ZOriginalUserInfo userInfo) throws Throwable {
        Map<String, Object> paramMap = new HashMap<>();
        // Serialising to JSON and parsing back as a Map yields field-name/value pairs; a null
        // result leaves paramMap empty.
        Map userInfoMap = JsonConverter.fromJson(JsonConverter.toJson(userInfo), Map.class);
        if (userInfoMap != null) {
            paramMap.putAll(userInfoMap);
        }
        ZMASWindowApiManager.getInstance().setUserInfo(paramMap);
    }

    @Override
    public void logout() throws Throwable {
        // Logout passes an empty map rather than null.
        ZMASWindowApiManager.getInstance().setUserInfo(new HashMap<>());
    }
}
