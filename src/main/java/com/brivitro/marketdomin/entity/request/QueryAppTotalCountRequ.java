/*
 * Request body for the app total-count query, carrying only the branch's depot code.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryAppTotalCountRequ extends BaseRequestEntity {

    public String depotCode;//营业部编码

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
