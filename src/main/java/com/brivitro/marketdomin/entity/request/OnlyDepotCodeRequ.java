/*
 * Holds a depot code and a list of module strings. setModules stores the caller's list reference
 * rather than a copy, so later edits show through.
 */
package com.brivitro.marketdomin.entity.request;

import java.util.List;

public class OnlyDepotCodeRequ extends BaseRequestEntity {

    private String depotCode;
    private List<String> modules;

    public String getDepotCode() {
        return depotCode;
    }

    public List<String> getModules() {
        return modules;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setModules(List<String> modules) {
        this.modules = modules;
    }
}
