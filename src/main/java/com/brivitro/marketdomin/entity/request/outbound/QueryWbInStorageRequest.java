/*
 * Request entity naming a bill with a company code and a depot code. It has plain getters and
 * setters with no validation, so any field left unset stays null.
 */
package com.brivitro.marketdomin.entity.request.outbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryWbInStorageRequest extends BaseRequestEntity{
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
