/*
 * Request entity holding a depot code, a tid and an express company code, all supplied together
 * through its only constructor.
 */
package com.brivitro.marketdomin.entity.request.pending;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ComplaintWbTransferOrderRequ extends BaseRequestEntity {

    public String depotCode;
    public String tid;
    public String expressCompanyCode;

    /**
     * There is no no-argument constructor, so building one in code needs all three values; the
     * setters can change them afterwards.
     */
    public ComplaintWbTransferOrderRequ(String depotCode, String tid, String expressCompanyCode) {
        this.depotCode = depotCode;
        this.tid = tid;
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getTid() {
        return tid;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
