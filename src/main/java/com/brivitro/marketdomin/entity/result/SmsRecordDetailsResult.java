/*
 * Holds the details of one sent SMS notification: the bill code, notify date, recipient mobile,
 * message text, an int SMS type and take-code remarks. It is a plain mutable holder with no logic
 * and no defaults, so the string fields are null and smsType is 0 until they are set.
 */
package com.brivitro.marketdomin.entity.result;

public class SmsRecordDetailsResult {

    private String billCode;
    /**
     * notifyDate is kept as a string and is not parsed here.
     */
    private String notifyDate;
    private String receiveManMobile;
    private String smsTxt;
    private int smsType;
    private String takeCodeRemarks;

    public String getBillCode() {
        return billCode;
    }

    public String getNotifyDate() {
        return notifyDate;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public String getSmsTxt() {
        return smsTxt;
    }

    public int getSmsType() {
        return smsType;
    }

    public String getTakeCodeRemarks() {
        return takeCodeRemarks;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setNotifyDate(String notifyDate) {
        this.notifyDate = notifyDate;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setSmsTxt(String smsTxt) {
        this.smsTxt = smsTxt;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    public void setTakeCodeRemarks(String takeCodeRemarks) {
        this.takeCodeRemarks = takeCodeRemarks;
    }
}
