/*
 * Request that asks for more waybill results, identified by a bill number and an express company
 * code, on top of the inherited OnlyDepotCodeRequ data. Both fields stay null until their setters
 * run, and nothing here checks them.
 */
package com.brivitro.marketdomin.entity.request.search;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

public class QueryMoreWbReq extends OnlyDepotCodeRequ {
    /**
     * 快递单号
     */
    private String billCode;
    /**
     * 快递公司编码
     */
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
