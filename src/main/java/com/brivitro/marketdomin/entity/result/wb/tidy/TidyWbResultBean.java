/*
 * Bean for one waybill row in a tidy-up list, holding codes, receiver details, int flags and a
 * status. It is filled through setters and read through getters. The only logic is isWaitingExp,
 * which compares status with LEAVE_TYPE_WAITING_INBOUND. isChecked is a public field that is also
 * reachable through its own accessor pair, and it carries Gson's @Expose annotation.
 */
package com.brivitro.marketdomin.entity.result.wb.tidy;

import com.google.gson.annotations.Expose;

public class TidyWbResultBean {
    /**
     * The status value for which isWaitingExp returns true; any other status, including the
     * default 0, gives false.
     */
    public static final int LEAVE_TYPE_WAITING_INBOUND = 9;
    private String billCode;
    private String companyName;
    private int delivery;
    private String expressCompanyCode;
    /**
     * The is-prefixed int fields are stored exactly as set, with no range checks, so callers must
     * agree on what nonzero values mean.
     */
    private int isHurry;
    private int isProblem;
    private int isSend;
    private int isTimeOut;
    private boolean isTips;
    private String logo;
    private String receiveMan;
    private String receiveManMobile;
    private int status;
    private String takeCode;
    private String tips;
    private String uploadDate;
    private int voiceID;
    private String waybillType;

    @Expose
    public boolean isChecked = false;

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getDelivery() {
        return delivery;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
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

    public String getLogo() {
        return logo;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public int getStatus() {
        return status;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public String getTips() {
        return tips;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public int getVoiceID() {
        return voiceID;
    }

    public String getWaybillType() {
        return waybillType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Returns the boolean flag isTips, which is separate from the text returned by getTips.
     */
    public boolean isTips() {
        return isTips;
    }

    /**
     * Compares status with the constant, so a status of 9 gives true and, for example, a status of
     * 3 gives false.
     */
    public boolean isWaitingExp(){
        //是否应揽件
        if (LEAVE_TYPE_WAITING_INBOUND == this.status){
            return true;
        }else {
            return false;
        }
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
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

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }

    /**
     * This overload and the String overload further down share one name but write different
     * fields. A boolean argument sets the isTips flag, and a String argument sets the tips text.
     */
    public void setTips(boolean isTips) {
        this.isTips = isTips;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }

    public void setVoiceID(int voiceID) {
        this.voiceID = voiceID;
    }

    public void setWaybillType(String waybillType) {
        this.waybillType = waybillType;
    }

    /**
     * A String argument, including null, selects this overload and leaves isTips unchanged.
     */
    public void setTips(String tips) {
        this.tips = tips;
    }
}
