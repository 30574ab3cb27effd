/*
 * Request adding a bill code and a company code to the depot-code request it extends; both stay
 * null until set.
 */
package com.brivitro.marketdomin.entity.request;

public class BasicWbDetilRequ extends OnlyDepotCodeRequ {

    private String billCode;
    private String companyCode;

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
