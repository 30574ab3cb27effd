/*
 * Request body for the stock count query, carrying only the branch's depot code.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryStockCountRequ extends BaseRequestEntity {

    public String depotCode;//营业部代码

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
