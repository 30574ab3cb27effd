/*
 * Request for the detail of one bill, keyed by billCode and expressCompanyCode and extending
 * OnlyDepotCodeRequ. It holds the same two fields as QueryMoreWbReq and has no extra logic.
 */
package com.brivitro.marketdomin.entity.request.search;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class WbQueryDetailReq extends OnlyDepotCodeRequ {
    private String billCode;
    private String expressCompanyCode;

    public String getBillCode() {
        return billCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }


}
