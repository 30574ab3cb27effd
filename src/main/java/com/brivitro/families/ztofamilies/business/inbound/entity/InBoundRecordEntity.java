/*
 * Holds four string values of an inbound record (bill code, company image path, mobile and take
 * code), each read and written through a plain getter and setter with no checks, so any of them
 * stays null until its setter runs.
 */
package com.brivitro.families.ztofamilies.business.inbound.entity;

public class InBoundRecordEntity {
    private String billCode;
    private String companyImagePath;
    private String mobile;
    private String takeCode;

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyImagePath() {
        return companyImagePath;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTakeCode() {
        return takeCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyImagePath(String companyImagePath) {
        this.companyImagePath = companyImagePath;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTakeCode(String takeCode) {
        this.takeCode = takeCode;
    }
}
