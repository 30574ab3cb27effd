/*
 * Header data describing an RN request: the app key and user code are set by callers, while
 * platform, package name and app version are filled from defaults when an instance is constructed.
 */
package com.brivitro.framework.zrn.cache.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.AppInfo;

import java.util.Map;

/**
 * rn的头部信息
 */
@Keep
public class RNVersion {
    public String appKey;
    public String userCode;
    public String plateForm = "Android";
    public String bundleId = pkName;
    public String version = AppInfo.getVersionName();
    public Map<String, Object> tag;

    /**
     * Static fields are initialized when the class loads, before any instance exists, so bundleId
     * always starts as this package name.
     */
    public static String pkName = AppInfo.getPackageName();

    public RNVersion() {
    }


    @NonNull
    @Override
    public String toString() {
        return "RNVersion{" +
                "appKey='" + appKey + '\'' +
                ", userCode='" + userCode + '\'' +
                ", plateForm='" + plateForm + '\'' +
                ", bundleId='" + bundleId + '\'' +
                ", version='" + version + '\'' +
                ", tag=" + tag +
                '}';
    }
}
