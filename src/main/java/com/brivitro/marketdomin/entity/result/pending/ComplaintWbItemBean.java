/*
 * Represents one complaint record for a waybill: status flags, timeout data, contact numbers, the
 * complaint text and the reply. Its fields are public and also have getters and setters, so code
 * may use either with the same effect. The only constructor takes fifteen values and leaves
 * bigType and complainSource at 0 and null, so those must be set afterwards.
 */
package com.brivitro.marketdomin.entity.result.pending;

public class ComplaintWbItemBean {
    /**
     * The constructor skips this field, so it changes only through setBigType or direct
     * assignment.
     */
    public int bigType;
    public int canTransfer;
    public int disposeStatus;
    /**
     * Held as an int rather than a boolean, so checks against it compare numbers, and its value is
     * stored exactly as the caller passes it.
     */
    public int isTimeOut;
    /**
     * 投诉件滞留时间
     */
    public long taskTimeout;
    public String billCode;
    /**
     * 签收网点编码
     */
    public String companyCode;
    public String callingMobile;
    public String complainContent;
    /**
     * Not a constructor argument, so it stays null until setComplainSource is called or the field
     * is assigned.
     */
    public String complainSource;
    public String complainType;
    /**
     * 投诉回复内容
     */
    public String disposeContent;
    /**
     * Timestamps are kept as strings in whatever format the source supplied, so comparing or
     * sorting them by time needs parsing.
     */
    public String gmtCreated;
    public String gmtModified;
    public String message;
    public String receiveManMobile;
    /**
     * 投诉记录登记Id
     */
    public String tid;

    /**
     * Parameters do not follow field order, and eleven of them are strings, so swapping two string
     * arguments still compiles; match each value to its parameter name. Because this constructor
     * is declared, Java supplies no no-arg one, so every creator must pass all fifteen values.
     * Each value is stored as given, with no null or range check.
     */
    public ComplaintWbItemBean(String tid, String companyCode, String billCode, String gmtCreated, String complainType, String receiveManMobile,
                               String complainContent, String disposeContent, String callingMobile, String gmtModified, long taskTimeout,
                               int isTimeOut, int canTransfer, String message, int disposeStatus) {
        this.tid = tid;
        this.companyCode = companyCode;
        this.billCode = billCode;
        this.gmtCreated = gmtCreated;
        this.complainType = complainType;
        this.receiveManMobile = receiveManMobile;
        this.complainContent = complainContent;
        this.disposeContent = disposeContent;
        this.callingMobile = callingMobile;
        this.gmtModified = gmtModified;
        this.taskTimeout = taskTimeout;
        this.isTimeOut = isTimeOut;
        this.canTransfer = canTransfer;
        this.message = message;
        this.disposeStatus = disposeStatus;
    }

    public int getBigType() {
        return bigType;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getCallingMobile() {
        return callingMobile;
    }

    public int getCanTransfer() {
        return canTransfer;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getComplainContent() {
        return complainContent;
    }

    public String getComplainSource() {
        return complainSource;
    }

    public String getComplainType() {
        return complainType;
    }

    public String getDisposeContent() {
        return disposeContent;
    }

    public int getDisposeStatus() {
        return disposeStatus;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public String getMessage() {
        return message;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public long getTaskTimeout() {
        return taskTimeout;
    }

    public String getTid() {
        return tid;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCallingMobile(String callingMobile) {
        this.callingMobile = callingMobile;
    }

    public void setCanTransfer(int canTransfer) {
        this.canTransfer = canTransfer;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public void setComplainSource(String complainSource) {
        this.complainSource = complainSource;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public void setDisposeContent(String disposeContent) {
        this.disposeContent = disposeContent;
    }

    public void setDisposeStatus(int disposeStatus) {
        this.disposeStatus = disposeStatus;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setTaskTimeout(long taskTimeout) {
        this.taskTimeout = taskTimeout;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
