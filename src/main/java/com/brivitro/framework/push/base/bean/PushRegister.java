/*
 * Carries the registration request sent to the push server. appName and deviceId are read from
 * PushConfig and PushUtils each time an instance is built, so an instance made before those values
 * are set keeps the older ones.
 */
package com.brivitro.framework.push.base.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.PushUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 向服务端注册的参数
 */
@Keep
public class PushRegister {
    // appName
    public String appName = PushConfig.appName;
    public String userId;
    public String platform = "android";
    // 设备的Id
    public String deviceId = PushUtils.getDeviceId();
    public String pushRegId;
    /**
     * Starts empty rather than null. brandRegId and extraParams, by contrast, stay null until
     * assigned.
     */
    public List<String> tags = new ArrayList<String>();
    //ZPUSH版本号
    public String sdkVersion = "1.0";
    //是否开启oppo兼容
    public boolean fixOppo = true;
    // 推送厂商
    public String pushBrand;
    // 屏幕分辨率
    public String screenSize;
    // 各厂商渠道对应的推送Token
    public Map<String, String> brandRegId;
    // 扩展的KV字段
    public Map<String, Object> extraParams;

    public PushRegister() {
    }

    /**
     * Sets only the token; every other field keeps its default.
     */
    public PushRegister(String pushRegId) {
        this.pushRegId = pushRegId;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints every field, including the device id and per-channel tokens, so anything that
        // logs this string records them.
        return "PushRegister{" +
                "appName='" + appName + '\'' +
                ", userId='" + userId + '\'' +
                ", platform='" + platform + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", pushBrand='" + pushBrand + '\'' +
                ", pushRegId='" + pushRegId + '\'' +
                ", screenSize='" + screenSize + '\'' +
                ", brandRegId=" + brandRegId +
                ", tags=" + tags +
                ", extraParams=" + extraParams +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", fixOppo=" + fixOppo +
                '}';
    }
}
