/*
 * Describes one pending parcel in stock: its bill and take codes, recipient details, register
 * time, and the state of its SMS and cloud call notices. The constants name the SMS and cloud call
 * status codes. isChecked is the one field marked with Gson's @Expose; everything else is plain
 * get and set storage with no checks.
 */
package com.brivitro.marketdomin.entity.result.pending;

import com.google.gson.annotations.Expose;

public class PendingBean {
    //发送失败
    public static final int SMS_STATUS_CODE_FAILED = -1;
    //已发送
    public static final int SMS_STATUS_CODE_SENT = 0;
    //呼叫未发送
    public static final int CLOUD_CALL_STATUS_UNDO = -2;
    //呼叫发送失败
    public static final int CLOUD_CALL_TYPE_FAILED = -1;
    //呼叫发送中
    public static final int CLOUD_CALL_STATUS_DOING = 0;
    //呼叫成功
    public static final int CLOUD_CALL_STATUS_SUCCESS = 1;

    private String billCode;
    private String cloudCallSendReason;
    private int cloudCallSendType;
    private String companyCode;
    private String failReason;
    private long id;
    /**
     * With a Gson built through excludeFieldsWithoutExposeAnnotation, this is the only field of
     * the class that Gson reads or writes. With a default Gson the annotation changes nothing.
     */
    @Expose
    private boolean isChecked;
    private int isSignNotLeave;
    private int isSmsEnter;
    private int notifyStatus;
    private String receiveMan;
    private String receiveManAddr;
    private String receiveManMobile;
    private long registerDate;
    private int sendType;
    private int smsStatus;
    /**
     * Held as a String, while smsStatus and the other state values are ints.
     */
    private String smsType;
    private String takeCode;

    public String getBillCode() {
        return billCode;
    }

    public String getCloudCallSendReason() {
        return cloudCallSendReason;
    }

    public int getCloudCallSendType() {
        return cloudCallSendType;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getFailReason() {
        return failReason;
    }

    public long getId() {
        return id;
    }

    public int getIsSignNotLeave() {
        return isSignNotLeave;
    }

    public int getIsSmsEnter() {
        return isSmsEnter;
    }

    public int getNotifyStatus() {
        return notifyStatus;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManAddr() {
        return receiveManAddr;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public int getSendType() {
        return sendType;
    }

    public int getSmsStatus() {
        return smsStatus;
    }

    public String getSmsType() {
        return smsType;
    }

    public String getTakeCode() {
        return takeCode;
    }

    /**
     * The getter is isChecked and the setter is setChecked, so bean tools see a property named
     * checked rather than isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setChecked(boolean checked) {
        // Assigns the field without this. That works only because the parameter is named checked;
        // renaming it to isChecked would make this line assign the parameter to itself.
        isChecked = checked;
    }

    public void setCloudCallSendReason(String cloudCallSendReason) {
        this.cloudCallSendReason = cloudCallSendReason;
    }

    public void setCloudCallSendType(int cloudCallSendType) {
        this.cloudCallSendType = cloudCallSendType;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsSignNotLeave(int isSignNotLeave) {
        this.isSignNotLeave = isSignNotLeave;
    }

    public void setIsSmsEnter(int isSmsEnter) {
        this.isSmsEnter = isSmsEnter;
    }

    public void setNotifyStatus(int notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManAddr(String receiveManAddr) {
        this.receiveManAddr = receiveManAddr;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setRegisterDate(long registerDate) {
        this.registerDate = registerDate;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setSmsStatus(int smsStatus) {
        this.smsStatus = smsStatus;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }
}
