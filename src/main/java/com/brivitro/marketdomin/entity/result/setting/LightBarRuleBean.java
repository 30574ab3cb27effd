/*
 * Holds a depot code, a list of regex strings and a version string. The patterns stay plain
 * strings; nothing in this class compiles or checks them.
 */
package com.brivitro.marketdomin.entity.result.setting;

import java.util.List;

public class LightBarRuleBean {

    private String depotCode;
    private List<String> regex;
    private String version;

    public String getDepotCode() {
        return depotCode;
    }

    public List<String> getRegex() {
        return regex;
    }

    public String getVersion() {
        return version;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setRegex(List<String> regex) {
        this.regex = regex;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
