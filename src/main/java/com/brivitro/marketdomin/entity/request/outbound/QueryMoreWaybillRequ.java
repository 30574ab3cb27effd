/*
 * Mutable holder that adds three string codes (bill, company, depot) to the fields inherited from
 * BaseRequestEntity; nothing here checks them, so each stays null until its setter is called.
 */
package com.brivitro.marketdomin.entity.request.outbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryMoreWaybillRequ extends BaseRequestEntity {

    private String billCode;
    private String companyCode;
    private String depotCode;

    public String getBillCode() {
        return billCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    /**
     * Each setter stores its argument unchanged, including null or empty strings, and the getters
     * return it as is.
     */
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
