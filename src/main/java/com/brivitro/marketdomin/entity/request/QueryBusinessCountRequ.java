/*
 * Request holder adding a depot code and a query date string to BaseRequestEntity; both start null
 * and are stored as set, without parsing.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryBusinessCountRequ extends BaseRequestEntity {

    private String depotCode;
    private String queryDateStr;

    public String getDepotCode() {
        return depotCode;
    }

    public String getQueryDateStr() {
        return queryDateStr;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setQueryDateStr(String queryDateStr) {
        this.queryDateStr = queryDateStr;
    }
}
