/*
 * Request body carrying a single depot code on top of what BaseRequestEntity supplies, passed
 * through unchanged.
 */
package com.brivitro.marketdomin.entity.request.activity;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ActivityInfoRequ extends BaseRequestEntity {
    public String depotCode;

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
