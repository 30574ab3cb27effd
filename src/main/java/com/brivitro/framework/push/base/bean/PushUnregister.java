/*
 * Carries the unregistration request with a fixed platform, the current device id and the given
 * registration id. Its fields have no accessors, so they can only be read by reflection.
 */
package com.brivitro.framework.push.base.bean;

import androidx.annotation.Keep;

import com.brivitro.families.ztofamilies.PushUtils;

/**
 * 从服务端注销的参数
 */
@Keep
public class PushUnregister {
    private String platform = "android";
    // 设备的Id
    private String deviceId = PushUtils.getDeviceId();
    private String registrationId;

    public PushUnregister(String registrationId) {
        this.registrationId = registrationId;
    }

}
