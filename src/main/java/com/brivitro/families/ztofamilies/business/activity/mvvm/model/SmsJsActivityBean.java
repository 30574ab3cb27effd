/*
 * Plain data holder with three public fields and matching accessors. The boolean getter uses the
 * JavaBean is-prefix form, so bean-based tools see isRecord and setRecord as the property record.
 */
package com.brivitro.families.ztofamilies.business.activity.mvvm.model;

public class SmsJsActivityBean {

    public int giftId;
    public boolean isRecord;
    public int MessageNumber;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public boolean isRecord() {
        return isRecord;
    }

    public void setRecord(boolean record) {
        isRecord = record;
    }

    public int getMessageNumber() {
        return MessageNumber;
    }

    public void setMessageNumber(int messageNumber) {
        MessageNumber = messageNumber;
    }
}
