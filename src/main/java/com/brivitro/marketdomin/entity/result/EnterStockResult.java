/*
 * One waybill row in an inbound stock list: bill code, courier company and logo link, recipient,
 * pick-up code, upload time, several int flags and a waybill type. isChecked is extra state for
 * batch selection; it is public and set directly rather than through accessors.
 */
package com.brivitro.marketdomin.entity.result;

import com.google.gson.annotations.Expose;

public class EnterStockResult {
    @Expose
    public boolean isChecked = false;  // 是否批量
    private String billCode;
    private String company;
    private String exLogoUrl;
    private String id;
    /**
     * The four flags are bare ints starting at 0; this class defines no meaning for their values.
     */
    private int isHurry;
    private int isProblem;
    private int isSend;
    private int isTimeOut;
    private String problemType;
    private String receiveMan;
    private String receiveManMobile; //  收件人电话
    private String takeCode;
    /**
     * Long timestamp with no unit stated here, and 0 when unset.
     */
    private long uploadDate;
    /**
     * Starts at -1, so a row whose type was never set matches neither code 1 nor code 2.
     */
    private int waybillType = -1;   // 运单类型(1-UPS/2-高铁)

    public String getBillCode() {
        return billCode;
    }

    public String getCompany() {
        return company;
    }

    public String getExLogoUrl() {
        return exLogoUrl;
    }

    public String getId() {
        return id;
    }

    public int getIsHurry() {
        return isHurry;
    }

    public int getIsProblem() {
        return isProblem;
    }

    public int getIsSend() {
        return isSend;
    }

    public int getIsTimeOut() {
        return isTimeOut;
    }

    public String getProblemType() {
        return problemType;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public long getUploadDate() {
        return uploadDate;
    }

    public int getWaybillType() {
        return waybillType;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setExLogoUrl(String exLogoUrl) {
        this.exLogoUrl = exLogoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHurry(int isHurry) {
        this.isHurry = isHurry;
    }

    public void setIsProblem(int isProblem) {
        this.isProblem = isProblem;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public void setIsTimeOut(int isTimeOut) {
        this.isTimeOut = isTimeOut;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    public void setUploadDate(long uploadDate) {
        this.uploadDate = uploadDate;
    }

    public void setWaybillType(int waybillType) {
        this.waybillType = waybillType;
    }
}
