/*
 * Serializable holder of an app version and a depot code. Both values are set through the
 * constructor or the setters and are not checked, so either may be null.
 */
package com.brivitro.families.ztofamilies.manager.print;

import java.io.Serializable;

public class BusinessExtra implements Serializable{
    private String appVersion;
    private String depotCode;

    public BusinessExtra(String appVersion, String depotCode) {
        this.appVersion = appVersion;
        this.depotCode = depotCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
