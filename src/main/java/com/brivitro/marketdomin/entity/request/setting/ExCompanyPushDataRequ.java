/*
 * Request that targets one express-company push-data record by id. It also carries a depot code,
 * an express company code and an integer status.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ExCompanyPushDataRequ extends BaseRequestEntity {
    private String depotCode;
    private String expressCompanyCode;
    private long id;
    private int status;

    /**
     * Leaves id and status at 0 and both string fields null.
     */
    public ExCompanyPushDataRequ() {
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * Sets only id. depotCode and expressCompanyCode stay null and status stays 0 until their
     * setters run.
     */
    public ExCompanyPushDataRequ(long id) {
        this.id = id;
    }
}
