package com.brivitro.framework.push.base.bean;

/**
 * The part of a push's extras that its receipt needs: the message id and the channel it came by.
 */
public class ReceiptNotification {

    private String msgId;

    private String legoChannel;

    public String getMsgId() {
        return msgId;
    }

    public String getLegoChannel() {
        return legoChannel;
    }
}
