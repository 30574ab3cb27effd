/*
 * Request holder for binding a parcel to a light. It adds bill, light, company, pickup code,
 * phone, site and recipient fields to whatever OnlyDepotCodeRequ carries. Each field is a plain
 * String with a getter and setter, no checks, and is null until set.
 */
package com.brivitro.marketdomin.entity.request.inbound;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class LightBarBindRequ extends OnlyDepotCodeRequ {
    private String billCode;
    /**
     * Held as a String, so a value like "11" keeps its exact text, including any leading zeros,
     * and is never parsed here.
     */
    private String lightNo; //"11",
    private String companyCode; // "STO",
    private String takeCode;
    /**
     * phoneNum and receiveName are stored as given, with no format or length check.
     */
    private String phoneNum;
    private String siteName;
    private String receiveName;

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getLightNo() {
        return lightNo;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setLightNo(String lightNo) {
        this.lightNo = lightNo;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }
}
