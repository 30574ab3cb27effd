/*
 * Result entry for one outbound waybill. It holds the waybill number, the express company's name,
 * code and logo, the receiver's name and mobile number, and the take code. Each field is public
 * and has a plain getter and setter, so callers can read or write the values directly or through
 * the accessors.
 */
package com.brivitro.marketdomin.entity.result.outbound;

public class WaybillBean {

    public String billCode;
    public String companyName;
    public String expressCompanyCode;
    public String logo;
    public String receiveMan;
    public String receiveManMobile;
    public String takeCode;

    /**
     * Each getter returns the field unchanged, which is null when the field was never set.
     */
    public String getBillCode() {
        return billCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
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

    public String getTakeCode() {
        return takeCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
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

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }
}
