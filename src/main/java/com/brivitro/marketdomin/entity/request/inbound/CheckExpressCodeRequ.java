/*
 * Request holder pairing one depot code with a list of express company codes, filled through
 * setters and read back through getters.
 */
package com.brivitro.marketdomin.entity.request.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.List;

public class CheckExpressCodeRequ extends BaseRequestEntity {
    private String depotCode;
    /**
     * The setter keeps the caller's list reference itself, so later changes to that list show
     * through the getter. The field is null until set.
     */
    private List<String> expressCompanyCodes;

    public String getDepotCode() {
        return depotCode;
    }


    public List<String> getExpressCompanyCodes() {
        return expressCompanyCodes;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpressCompanyCodes(List<String> expressCompanyCodes) {
        this.expressCompanyCodes = expressCompanyCodes;
    }
}
