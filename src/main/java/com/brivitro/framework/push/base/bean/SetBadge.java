package com.brivitro.framework.push.base.bean;

import androidx.annotation.Keep;

/**
 * 设置角标的参数: the registration's badge count on the server.
 */
@Keep
public class SetBadge {
    private final String registrationId;
    private final int badge;

    public SetBadge(String registrationId, int badge) {
        this.registrationId = registrationId;
        this.badge = badge;
    }
}
