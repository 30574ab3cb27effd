/*
 * Carries one parcel awaiting pickup for display. It holds the bill and tracking codes, the brand
 * code, name and logo, the pickup code, the arrival time, the receiver's name and masked phone,
 * and the outcome of calls placed to the receiver. Every field is private with a plain getter and
 * setter, so the object holds what its builder sets and returns it unchanged. Nothing is computed
 * or validated, and the time stays a string that is never parsed.
 */
package com.brivitro.marketdomin.entity.result.inbound;

public class WaitingInboundWbResult {
    /**
     * Marker value -1 for a receiver who has not been called. Nothing in this class assigns it:
     * userCallResult starts at 0, so a new object matches this marker only after the constant is
     * set into it.
     */
    public static final int CLOUD_CALL_STATUS_UN_CALL = -1;

    //面单
    private String billCode;
    // 运单号
    private String expressCode;
    //品牌code
    private String companyCode;
    //品牌名称
    private String courierCompanyName;
    //品牌logo
    private String expressLogo;
    // 品牌名字
    private String expressName;
    // 取件码
    private String takeCode;
    //到件时间
    private String gmtCreate;
    //收件人名字
    private String receiverMan;
    //收件人模糊手机号
    private String receiverMobile;
    //呼叫次数
    private int recallCount;
    //呼叫结果
    private int userCallResult;
    //呼叫失败原因
    private String failReason;

    /**
     * Defaults to false, and only setChecked changes it; no other field depends on it.
     */
    private boolean checked;//是否已选中

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCourierCompanyName() {
        return courierCompanyName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressLogo() {
        return expressLogo;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    /**
     * Starts at 0 and is neither incremented nor bounded here; whoever fills the object supplies
     * the count.
     */
    public int getRecallCount() {
        return recallCount;
    }

    public String getReceiverMan() {
        return receiverMan;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getTakeCode() {
        return takeCode;
    }

    /**
     * Returns 0 until set, which is not the same as CLOUD_CALL_STATUS_UN_CALL.
     */
    public int getUserCallResult() {
        return userCallResult;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCourierCompanyName(String courierCompanyName) {
        this.courierCompanyName = courierCompanyName;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressLogo(String expressLogo) {
        this.expressLogo = expressLogo;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setRecallCount(int recallCount) {
        this.recallCount = recallCount;
    }

    public void setReceiverMan(String receiverMan) {
        this.receiverMan = receiverMan;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public void setUserCallResult(int userCallResult) {
        this.userCallResult = userCallResult;
    }
}
