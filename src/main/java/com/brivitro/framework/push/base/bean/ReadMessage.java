/*
 * Request body that marks the listed message ids as read for one push registration; the fields are
 * final and set only in the constructor.
 */
package com.brivitro.framework.push.base.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 已读消息的参数: the registration's messages read.
 */
@Keep
public class ReadMessage {
    private final List<Long> msgIds;
    private final String registrationId;

    public ReadMessage(List<Long> msgIds, String registrationId) {
        this.msgIds = msgIds;
        this.registrationId = registrationId;
    }
}
