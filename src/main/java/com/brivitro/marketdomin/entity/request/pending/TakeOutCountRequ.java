/*
 * Request entity carrying a depot code and a mobile value named secretMobile. Both are plain
 * strings, set and read through accessors with no checks.
 */
package com.brivitro.marketdomin.entity.request.pending;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class TakeOutCountRequ extends BaseRequestEntity {

    private String depotCode;
    private String secretMobile;

    public String getDepotCode() {
        return depotCode;
    }

    public String getSecretMobile() {
        return secretMobile;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setSecretMobile(String secretMobile) {
        this.secretMobile = secretMobile;
    }
}
