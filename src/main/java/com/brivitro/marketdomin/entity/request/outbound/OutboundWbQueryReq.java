/*
 * Request entity for a query keyed by a bill code and an express company code. Both are plain
 * strings with no checks, so either may be sent as null.
 */
package com.brivitro.marketdomin.entity.request.outbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class OutboundWbQueryReq extends BaseRequestEntity {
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
