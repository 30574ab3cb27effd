/*
 * Carries corrected details for one stored record: its id, the bill and express company codes, the
 * depot, the receiver's name and mobile, and an int sendFlag. Values are stored as given with no
 * checks.
 */
package com.brivitro.marketdomin.entity.request;

public class ModifeInfoRequ extends BaseRequestEntity{


    private String billCode;//运单号
    private String depotCode;//网点编码
    private String expressCompanyCode;//快递公司编码
    /**
     * The record key is a String, not an int.
     */
    private String id;//记录主键
    private String receiveManMobile;//收件人手机号码
    private String receiveManName;//收件人姓名
    /**
     * No constants are defined for sendFlag. It defaults to 0 when never set, so any other value
     * must be set explicitly.
     */
    private int sendFlag;

    public String getBillCode() {
        return billCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getId() {
        return id;
    }

    public String getReceiveManMobile() {
        return receiveManMobile;
    }

    public String getReceiveManName() {
        return receiveManName;
    }

    public int getSendFlag() {
        return sendFlag;
    }


    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiveManMobile(String receiveManMobile) {
        this.receiveManMobile = receiveManMobile;
    }

    public void setReceiveManName(String receiveManName) {
        this.receiveManName = receiveManName;
    }

    public void setSendFlag(int sendFlag) {
        this.sendFlag = sendFlag;
    }

}
