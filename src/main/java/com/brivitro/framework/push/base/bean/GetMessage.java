package com.brivitro.framework.push.base.bean;

import androidx.annotation.Keep;

/**
 * 获取消息的参数: the registration's messages after maxMessageId (all of them when isSync).
 */
@Keep
public class GetMessage {
    private final boolean isSync;
    private final String registrationId;
    private final Long maxMessageId;

    public GetMessage(boolean isSync, String registrationId, Long maxMessageId) {
        this.isSync = isSync;
        this.registrationId = registrationId;
        this.maxMessageId = maxMessageId;
    }
}
