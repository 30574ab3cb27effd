/*
 * Query of a depot's stock-transfer setting that carries only the depot code, exposed both as a
 * public field and through its accessors.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class QueryStockTransferRequ extends BaseRequestEntity {

    /**
     * 网点code
     */
    public String depotCode;

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
